/*
 * Maps the attachmentRel table, where each row names a business record by its type and id so that
 * attachments can be tied to it. Lombok supplies the accessors and toString. When Jackson meets
 * the same row again, it writes only its id.
 */
package com.fentanix.domain;

import com.fentanix.data.core.JpaDomainEntity;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@Entity
@Table(name = "attachmentRel")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = AttachmentRel.class)
@ToString
public class AttachmentRel extends JpaDomainEntity<Long>{

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the id by identity on insert, and updates never change it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(updatable = false)
    private Long id;

    /**
     * The business type and id together name the owning record, and neither column accepts null.
     */
    @Column(nullable = false)
    private String busType;

    @Column(nullable = false)
    private Long busId;

}
