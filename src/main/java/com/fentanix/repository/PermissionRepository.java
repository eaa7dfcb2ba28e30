/*
 * Provides data access for Permission entities and adds a query that returns every permission
 * whose code appears in the given list of codes.
 */
package com.fentanix.repository;

import com.fentanix.core.data.jpa.CustomJpaRepository;
import com.fentanix.domain.Permission;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

public interface PermissionRepository extends CustomJpaRepository<Permission, Long> {

    /**
     * 根据权限代码查询权限
     *
     * @param codes 权限代码集合
     * @return 权限信息
     */
    @Query("select p from Permission p where p.code in ?1")
    List<Permission> queryByCodes(List<String> codes);
}
