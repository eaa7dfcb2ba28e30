/*
 * JPA entity for a system parameter in table parameter. Code, name and type are required twice
 * over: @NotBlank refuses a blank value with the given message when the entity is validated, and
 * nullable = false makes the column NOT NULL in a generated schema.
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

import org.hibernate.validator.constraints.NotBlank;

/**
 * 系统参数实体类
 */
@Setter
@Getter
@Entity
@Table(name = "parameter")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = Parameter.class)
@ToString
public class Parameter extends JpaDomainEntity<Long> {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(updatable = false)
    private Long id;
    @Column(nullable = false)
    @NotBlank(message = "参数代码不能为空")
    private String paramCode;
    @Column(nullable = false)
    @NotBlank(message = "参数名称不能为空")
    private String paramName;
    /**
     * 参数类型; only type B is narrowed by orgId when a page is searched.
     */
    @Column(nullable = false)
    @NotBlank(message = "参数类型不能为空")
    private String paramType;
    /**
     * paramValue, remark and orgId have no rule, so each may be left empty.
     */
    private String paramValue;// 参数值
    private String remark;// 备注
    private Long orgId;// 所属机构ID

}
