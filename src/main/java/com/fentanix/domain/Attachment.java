package com.fentanix.domain;

import com.fentanix.data.core.JpaDomainEntity;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 附件实体类
 */
@Setter
@Getter
@Entity
@Table(name = "attachment")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = Attachment.class)
@ToString
public class Attachment extends JpaDomainEntity<Long> {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(updatable = false)
    private Long id;
    private String filePath;// 文件路径
    private Long fileSize;// 文件大小
    private String fileType;// 文件类型
    private String oldName;// 原文件名
    private String newName;// 存储文件名
    /**
     * This is a read-only copy of the foreign key. relId is written only through the attachmentRel
     * association below, so set attachmentRel rather than this field.
     */
    @Column(name = "relId", updatable = false, insertable = false)
    private Long relId;
    @ManyToOne
    @JoinColumn(name = "relId")
    private AttachmentRel attachmentRel;

}
