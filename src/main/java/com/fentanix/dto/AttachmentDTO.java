/*
 * Wraps a list of Attachment objects, which starts empty so the getter never returns null unless
 * null is passed to the setter.
 */
package com.fentanix.dto;

import com.fentanix.domain.Attachment;
import com.google.common.collect.Lists;

import java.util.List;

public class AttachmentDTO {

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    private List<Attachment> attachments = Lists.newArrayList();

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
