/*
 * Provides data access for Attachment entities and adds a query that deletes every attachment
 * whose relId matches the given value.
 */
package com.fentanix.repository;

import com.fentanix.core.data.jpa.CustomJpaRepository;
import com.fentanix.domain.Attachment;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

/**
 * 附件表数据访问层
 *
 */
public interface AttachmentRepository extends CustomJpaRepository<Attachment, Long> {

    /**
     * Runs as one bulk JPQL delete, so the rows are removed without loading them as entities; an
     * unmatched relId deletes nothing.
     */
    @Modifying
    @Query("delete from Attachment s where s.relId = ?1")
    void deleteAttachmentByRel(Long relId);


}
