/*
 * Maps the sysDic table of dictionary entries, which form a tree through a self-reference: each
 * entry may have one parent and a list of children, and both are loaded lazily. Jackson skips the
 * Hibernate proxy's lazy initializer and writes a repeated entry as its id, which stops the
 * parent/children cycle from recursing when an entry is serialized.
 */
package com.fentanix.domain;

import com.fentanix.data.core.JpaDomainEntity;
import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 数据字典实体类
 *
 */
@Setter
@Getter
@Entity
@Table(name = "sysDic")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = SysDic.class)
@JsonIgnoreProperties("hibernateLazyInitializer")
@ToString
public class SysDic extends JpaDomainEntity<Long> {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(updatable = false)
    private Long id;
    /**
     * Codes are unique across the table, so a lookup by code, as SysDicRepository does, finds at
     * most one row.
     */
    @Column(nullable = false, unique = true)
    @NotBlank(message = "字典代码代码不能为空")
    private String dicCode;
    /**
     * This is a read-only copy of the parent column, since inserts and updates write parentId only
     * through the parent association. Setting this field alone changes nothing in the database.
     */
    @Column(name = "parentId", updatable = false, insertable = false)
    private Long parentId;
    /**
     * Optional, so root entries hold null here.
     */
    @ManyToOne(fetch = FetchType.LAZY, optional = true)
    @JoinColumn(name = "parentId")
    private SysDic parent;
    /**
     * Deleting an entry cascades removal to its children and, through them, to the whole subtree
     * below it.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "parent", cascade = CascadeType.REMOVE)
    private List<SysDic> childrens;
    @Column(nullable = false)
    @NotBlank(message = "字典名称不能为空")
    private String dicName;
    @Column
    private String dicValue;
    /**
     * 字典类型 A:代码 B二级代码 C普通字典
     */
    @Column(nullable = false, length = 1)
    @NotBlank(message = "字典类型不能为空")
    private String dicType;
    private Integer sortNo;// 排序
    private String remark;// 备注
    /**
     * Only the bean validator checks this field; unlike dicCode and dicName, its column carries no
     * not-null constraint.
     */
    @NotBlank(message = "字典状态不能为空")
    private String dicStatus;// 字典状态
    private Long orgId;// 所属机构ID

}
