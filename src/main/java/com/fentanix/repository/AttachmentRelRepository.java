package com.fentanix.repository;

import com.fentanix.core.data.jpa.CustomJpaRepository;
import com.fentanix.domain.AttachmentRel;

/**
 * 附件关联表数据访问层
 *
 */
public interface AttachmentRelRepository extends CustomJpaRepository<AttachmentRel,Long> {

}
