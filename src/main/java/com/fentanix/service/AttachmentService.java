/*
 * Replaces and lists the attachments tied to one business record, which is identified by the
 * busType and busId pair on an AttachmentRel. Saving first looks up any existing relation through
 * AttachmentRelService. It then deletes that relation's attachments and the relation itself,
 * stores the new relation, and links each attachment to it. Listing filters attachments through
 * their nested attachmentRel property.
 */
package com.fentanix.service;

import com.fentanix.core.data.LinkType;
import com.fentanix.core.service.BaseDomainService;
import com.fentanix.core.service.GeneralService;
import com.fentanix.data.util.SpecificationUtil;
import com.fentanix.domain.Attachment;
import com.fentanix.domain.AttachmentRel;
import com.fentanix.repository.AttachmentRelRepository;
import com.fentanix.repository.AttachmentRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class AttachmentService extends BaseDomainService<Attachment, Long> implements GeneralService<Attachment, Long> {
    private static final Logger log = LoggerFactory.getLogger(AttachmentService.class);
    @Resource
    private AttachmentRepository attachmentRepository;
    @Resource
    private AttachmentRelRepository attachmentRelRepository;
    @Resource
    private AttachmentRelService attachmentRelService;

    @Override
    public AttachmentRepository getRepository() {
        return attachmentRepository;
    }

    public Specification<Attachment> buildSpecification(Class<Attachment> classz,
                                                        Map<String, Object> searchParams, LinkType type) {
        return SpecificationUtil.buildSpecification(classz, searchParams, type);
    }

    /**
     * Replaces rather than merges: a null or empty list still deletes the old relation and its
     * attachments and stores nothing, so it also clears a record's attachments. attachmentRel must
     * be non-null, and its busType and busId select the old relation.
     */
    public void saveAttachmentAndRel(List<Attachment> attachments, AttachmentRel attachmentRel) {
        Validate.notNull(attachmentRel, "附件引用信息不能为空！");
        //数据库中的附件引用信息
        Map<String, Object> searchParams = new HashMap<String, Object>();
        searchParams.put("EQ_busType", attachmentRel.getBusType());
        searchParams.put("EQ_busId", attachmentRel.getBusId());
        AttachmentRel rel = attachmentRelService.findOne(searchParams);
        if (rel != null) {
            // Attachments are deleted first so that none is left pointing at the relation removed
            // on the next line.
            attachmentRepository.deleteAttachmentByRel(rel.getId());
            attachmentRelService.remove(rel.getId());
        }

        if (CollectionUtils.isNotEmpty(attachments)) {
            // Each attachment gets the instance returned by the repository, not the argument.
            rel = attachmentRelRepository.save(attachmentRel);
            for (Attachment a : attachments) {
                a.setAttachmentRel(rel);
                add(a);
            }
        }
    }

    /**
     * Uses only the argument's busType and busId, matched through each attachment's attachmentRel
     * property; the second findAll argument is passed as null.
     */
    public List<Attachment> findAttachment(AttachmentRel attachmentRel) {
    	Validate.notNull(attachmentRel, "引用信息不能为空！");
    	Map<String, Object> searchParams = new HashMap<String, Object>();
    	searchParams.put("EQ_attachmentRel.busType", attachmentRel.getBusType());
    	searchParams.put("EQ_attachmentRel.busId", attachmentRel.getBusId());
    	return findAll(searchParams, null);
    }
}
