/*
 * JPA entity for one permission in table permission, known by its code string. The mapping sets no
 * unique or not-null rule on code, so duplicate and null codes are stored as given.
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

/**
 * 权限实体类
 */
@Setter
@Getter
@Entity
@Table(name = "permission")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = Permission.class)
@ToString
public class Permission extends JpaDomainEntity<Long> {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(updatable = false)
    private Long id;
    /**
     * AttachmentAndPermissionJobsTest looks codes such as user:add up in bulk through
     * PermissionService.queryByCodes.
     */
    private String code;// 权限代码

}
