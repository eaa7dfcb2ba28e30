/*
 * Small working replacement of the fentanix framework's SimpleBaseRestController (the framework
 * itself can't be had): create, read, update, delete and page one entity through getService(),
 * under the subclass's mapping, bound from form fields.
 */
package com.fentanix.core.web.controller;

import com.fentanix.core.exception.ServiceException;
import com.fentanix.core.service.GeneralService;
import com.fentanix.core.web.ResponseResult;
import com.fentanix.core.web.paging.DataTableReturnObject;
import com.fentanix.core.web.paging.PageUtil;
import com.fentanix.data.core.JpaDomainEntity;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.data.domain.Page;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;

public abstract class SimpleBaseRestController<T extends JpaDomainEntity<ID>, ID extends Serializable> extends GeneralRestController {

    public abstract GeneralService<T, ID> getService();

    @PostMapping
    public ResponseResult<ID> create(@Validated T entity) {
        return ResponseResult.success(getService().add(entity).getId());
    }

    @GetMapping("/{id}")
    public ResponseResult<T> findById(@PathVariable ID id) {
        return ResponseResult.success(getService().findByPK(id));
    }

    /**
     * The sent fields are bound onto the stored entity; the fields not sent keep their values. An
     * unknown id is refused.
     */
    @PutMapping("/{id}")
    public ResponseResult<Void> update(@PathVariable ID id, HttpServletRequest request) {
        T entity = getService().findByPK(id);
        if (entity == null) {
            throw new ServiceException("未查询到id为[" + id + "]的记录");
        }
        new ServletRequestDataBinder(entity).bind(request);
        getService().edit(entity);
        return ResponseResult.success();
    }

    @DeleteMapping("/{id}")
    public ResponseResult<Void> delete(@PathVariable ID id) {
        getService().remove(id);
        return ResponseResult.success();
    }

    @GetMapping
    public ResponseResult<DataTableReturnObject> findPage(HttpServletRequest request, PageUtil pageUtil) {
        Page<T> page = getService().findPage(getSearchParams(request), pageUtil.getPageNumber(), pageUtil.getiDisplayLength(), null);
        return ResponseResult.success(pageUtil.returnObject(page));
    }
}
