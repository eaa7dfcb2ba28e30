/*
 * JPA entity for one administrative division in table location. Divisions form a tree through
 * parentId, which is a plain number rather than an association, so the mapping itself never checks
 * that the parent exists.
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
 * 行政区划实体类
 */
@Setter
@Getter
@Entity
@Table(name = "location")
@JsonIdentityInfo(generator = ObjectIdGenerators.PropertyGenerator.class, property = "id", scope = Location.class)
@ToString
public class Location extends JpaDomainEntity<Long> {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(updatable = false)
    private Long id;
    /**
     * Root divisions have no parent: LocationJobsTest creates them with an empty parentId, and
     * children carry the id of their parent row.
     */
    private Long parentId;// 上级区划ID
    private String name;// 名称

}
