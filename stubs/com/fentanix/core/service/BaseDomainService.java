/*
 * Small working replacement of the fentanix framework's BaseDomainService (the framework itself
 * can't be had): the CRUD and search operations that every service inherits.
 */
package com.fentanix.core.service;

import com.fentanix.core.data.LinkType;
import com.fentanix.core.data.jpa.CustomJpaRepository;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.validation.Validator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;

public abstract class BaseDomainService<T, ID extends Serializable> {

    @Autowired
    protected Validator validator;

    @SuppressWarnings("unchecked")
    private final Class<T> entityClass = (Class<T>) GenericTypeResolver.resolveTypeArguments(getClass(), BaseDomainService.class)[0];

    public abstract CustomJpaRepository<T, ID> getRepository();

    public abstract Specification<T> buildSpecification(Class<T> classz, Map<String, Object> searchParams, LinkType type);

    public T add(T entity) {
        return getRepository().save(entity);
    }

    public T edit(T entity) {
        return getRepository().save(entity);
    }

    /**
     * Removes through the entity manager, so the entity's cascades run; an unknown id does nothing.
     */
    public void remove(ID id) {
        getRepository().findById(id).ifPresent(getRepository()::delete);
    }

    public void batchRemove(List<T> entities) {
        getRepository().deleteAll(entities);
    }

    public T findByPK(ID id) {
        return getRepository().findById(id).orElse(null);
    }

    public T findOne(Map<String, Object> searchParams) {
        return getRepository().findOne(specification(searchParams)).orElse(null);
    }

    public List<T> findAll() {
        return getRepository().findAll();
    }

    public List<T> findAll(Map<String, Object> searchParams, Sort sort) {
        return getRepository().findAll(specification(searchParams), orUnsorted(sort));
    }

    public Page<T> findPage(Map<String, Object> searchParams, int pageNumber, int pageSize, Sort sort) {
        return getRepository().findAll(specification(searchParams), PageRequest.of(pageNumber, pageSize, orUnsorted(sort)));
    }

    private Specification<T> specification(Map<String, Object> searchParams) {
        return buildSpecification(entityClass, searchParams, LinkType.AND);
    }

    private static Sort orUnsorted(Sort sort) {
        return sort == null ? Sort.unsorted() : sort;
    }
}
