/*
 * Small working replacement of the fentanix framework's GeneralService (the framework itself can't
 * be had): what SimpleBaseRestController calls on a service.
 */
package com.fentanix.core.service;

import java.io.Serializable;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Sort;

public interface GeneralService<T, ID extends Serializable> {

    T add(T entity);

    T edit(T entity);

    void remove(ID id);

    T findByPK(ID id);

    Page<T> findPage(Map<String, Object> searchParams, int pageNumber, int pageSize, Sort sort);
}
