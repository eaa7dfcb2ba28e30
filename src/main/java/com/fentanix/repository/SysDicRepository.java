package com.fentanix.repository;

import com.fentanix.core.data.jpa.CustomJpaRepository;
import com.fentanix.domain.SysDic;

import org.springframework.data.jpa.repository.Query;

/**
 * 数据字典操作数据层
 *
 */
public interface SysDicRepository extends CustomJpaRepository<SysDic, Long> {

    /**
     * 根据主键查询并立即加载关联的Children信息
     *
     * @param id 主键
     * @return 数据字典信息
     */
    @Query("select s from SysDic s left join fetch s.childrens where s.id = ?1")
    SysDic findSysDicfetchChildren(long id);

    /**
     * 根据代码查询数据字典信息
     *
     * @param dicCode 字典代码
     * @return 数据字典信息
     */
    @Query("select s from SysDic s left join fetch s.childrens where s.dicCode = ?1 and s.dicType='A' ")
    SysDic findSysDicfetchChildren(String dicCode);

}
