/*
 * Serves attachments under /attachments. A GET binds request parameters into an AttachmentRel,
 * asks AttachmentService for the matching attachments and returns them inside a map. A POST builds
 * two fixed attachment records and one relation, then hands them together to saveAttachmentAndRel.
 * Both handlers reply with ResponseResult.success.
 */
package com.fentanix.rest;

import com.fentanix.core.web.ResponseResult;
import com.fentanix.domain.Attachment;
import com.fentanix.domain.AttachmentRel;
import com.fentanix.service.AttachmentService;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 附件Rest服务
 *
 */
@RestController
@RequestMapping(value = "/attachments")
public class AttachmentRestController {
    @Resource
    private AttachmentService attachmentService;

    /**
     * Request parameters bind by name onto AttachmentRel fields such as busType and busId before
     * the service lookup runs.
     */
    @RequestMapping(method = RequestMethod.GET)
    public ResponseResult<Map> findAttachment(@Validated AttachmentRel attachmentRel) {
        List<Attachment> attachments = attachmentService.findAttachment(attachmentRel);
        // The list goes under the key attachments, so clients read it from that field of the
        // result.
        Map ret = Maps.newHashMap();
        ret.put("attachments", attachments);
        return ResponseResult.success(ret);
    }

    /**
     * Takes no input: every saved value comes from the literals below, so each call passes the
     * same two attachments and relation to the service.
     */
    @RequestMapping(method = RequestMethod.POST)
    public ResponseResult<Map> test(){
        List<Attachment> attachments = new ArrayList<>();
        Attachment attachment1 = new Attachment();
        attachment1.setFilePath("http://127.0.0.1:8080/fentanix/20170830/30383230e980bbe8be91e6a8a1e59e8be59bbe2e6c646d7e3e21312c3530342c3038342c3535302c343131.ldm");
        attachment1.setFileSize(221670L);
        attachment1.setFileType("ldm");
        attachment1.setOldName("0820逻辑模型图.ldm");
        attachment1.setNewName("30383230e980bbe8be91e6a8a1e59e8be59bbe2e6c646d7e3e21312c3530342c3038342c3535302c343131.ldm");
        Attachment attachment2 = new Attachment();
        attachment2.setFilePath("http://127.0.0.1:8080/fentanix/20170830/312e6373767e3e21312c3530342c3038342c3930322c373534.csv");
        attachment2.setFileSize(901L);
        attachment2.setFileType("csv");
        attachment2.setOldName("1.csv");
        attachment2.setNewName("312e6373767e3e21312c3530342c3038342c3930322c373534.csv");
        attachments.add(attachment1);
        attachments.add(attachment2);
        // Ties both attachments to business id 1 under a fixed business type.
        AttachmentRel attachmentRel = new AttachmentRel();
        attachmentRel.setBusId(1L);
        attachmentRel.setBusType("fsyb");
        // Sends the attachments and their relation in one call, so the service decides how they
        // are linked and stored.
        attachmentService.saveAttachmentAndRel(attachments,attachmentRel);
        return ResponseResult.success();
    }
}
