package com.fentanix.repository;

import com.fentanix.core.data.jpa.CustomJpaRepository;
import com.fentanix.domain.Location;

import java.util.List;

import org.springframework.data.jpa.repository.Query;

/**
 * 行政区划数据访问层
 */
public interface LocationRepository extends CustomJpaRepository<Location, Long> {

    /**
     * 查询子结点数据
     *
     * @param pid 父结点主键
     * @return 子结点信息
     */
    @Query("select s from Location s where s.parentId = ?1")
    List<Location> findChildrenByPK(Long pid);

}
