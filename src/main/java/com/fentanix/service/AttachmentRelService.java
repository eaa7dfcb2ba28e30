/*
 * Spring transactional service for AttachmentRel records that exposes its injected
 * AttachmentRelRepository through the overridden getRepository and builds query specifications by
 * passing search maps straight to SpecificationUtil. AttachmentService calls it to look up and
 * remove the relation record of a business object.
 */
package com.fentanix.service;

import com.fentanix.core.data.LinkType;
import com.fentanix.core.service.BaseDomainService;
import com.fentanix.core.service.GeneralService;
import com.fentanix.data.util.SpecificationUtil;
import com.fentanix.domain.AttachmentRel;
import com.fentanix.repository.AttachmentRelRepository;

import java.util.Map;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class AttachmentRelService extends BaseDomainService<AttachmentRel, Long> implements
        GeneralService<AttachmentRel, Long> {
    private static final Logger log = LoggerFactory.getLogger(AttachmentRelService.class);
    @Resource
    private AttachmentRelRepository attachmentRelRepository;
    @Override
    public AttachmentRelRepository getRepository() {
        return attachmentRelRepository;
    }

    /**
     * Adds nothing of its own: the class, the search map and the link type go unchanged to
     * SpecificationUtil.
     */
    public Specification<AttachmentRel> buildSpecification(Class<AttachmentRel> classz, Map<String, Object> searchParams, LinkType type) {
        return SpecificationUtil.buildSpecification(classz, searchParams, type);
    }
}
