/*
 * Manages system parameters kept unique by paramCode. Add and update both validate the bean with
 * the inherited validator, then query by paramCode and reject a code held by another record before
 * writing. Update copies the editable fields onto the loaded entity instead of saving the
 * argument. Paging drops the EQ_orgId entry unless the parameter type in the search map is B.
 */
package com.fentanix.service;

import com.fentanix.core.beanvalidator.BeanValidators;
import com.fentanix.core.data.LinkType;
import com.fentanix.core.exception.ServiceException;
import com.fentanix.core.service.BaseDomainService;
import com.fentanix.core.service.GeneralService;
import com.fentanix.core.web.paging.DataTableReturnObject;
import com.fentanix.core.web.paging.PageUtil;
import com.fentanix.data.util.SpecificationUtil;
import com.fentanix.domain.Parameter;
import com.fentanix.repository.ParameterRepository;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class ParameterService extends BaseDomainService<Parameter, Long> implements GeneralService<Parameter, Long> {
    private static final Logger log = LoggerFactory.getLogger(ParameterService.class);
    @Resource
    private ParameterRepository parameterRepository;
    @Override
    public ParameterRepository getRepository() {
        return parameterRepository;
    }

    public Specification<Parameter> buildSpecification(Class<Parameter> classz, Map<String, Object> searchParams, LinkType type) {
        return SpecificationUtil.buildSpecification(classz, searchParams, type);
    }

    /**
     * Returns the id of the saved entity. Any stored record with the same paramCode, whatever its
     * id, makes it throw.
     */
    public Long addParameter(Parameter parameter, Long loginUserId) {
        Validate.notNull(parameter, "系统参数信息不能为空！");
        BeanValidators.validateWithException(validator, parameter);
        Map<String, Object> searchParams = new HashMap<String, Object>();
        searchParams.put("EQ_paramCode", parameter.getParamCode());
        Parameter tempParameter = findOne(searchParams);
        if (tempParameter != null) {
            throw new ServiceException("参数code已经存在，请更换！");
        }
        parameter = this.add(parameter);
        return parameter.getId();
    }

    /**
     * The duplicate check runs before the existence check, so an unknown id whose code belongs to
     * another record gets the duplicate-code error, not the not-found one.
     */
    public void updateParameter(Parameter parameter, Long id) {
        Validate.notNull(parameter, "系统参数信息不能为空！");
        Validate.notNull(id, "系统参数id不能为空！");
        BeanValidators.validateWithException(validator, parameter);
        Map<String, Object> searchParams = new HashMap<String, Object>();
        searchParams.put("EQ_paramCode", parameter.getParamCode());
        Parameter tempParameter = findOne(searchParams);
        // Finding the record being edited is allowed: updating id 7 with its own code X finds
        // record 7 and passes, while code X held by id 9 throws.
        if (tempParameter != null
                && !tempParameter.getId().equals(id)) {
            throw new ServiceException("参数code已经存在，请更换！");
        }
        tempParameter = this.findByPK(id);
        if (tempParameter == null) {
            throw new ServiceException("未查询到id为[" + id + "]的系统参数");
        }
        // Only code, name, type, value and remark are copied, so the stored entity's other fields
        // keep their values.
        tempParameter.setParamCode(parameter.getParamCode());
        tempParameter.setParamName(parameter.getParamName());
        tempParameter.setParamType(parameter.getParamType());
        tempParameter.setParamValue(parameter.getParamValue());
        tempParameter.setRemark(parameter.getRemark());
        this.edit(tempParameter);
    }

    /**
     * Mutates the caller's map, which must be non-null: {EQ_paramType: A, EQ_orgId: 5} loses
     * EQ_orgId, and so does a map with no type, while {EQ_paramType: B, EQ_orgId: 5} keeps it.
     * Page number and length come from pageUtil, which also wraps the result.
     */
    public DataTableReturnObject findPageMy(Map<String, Object> searchParams,
                                            PageUtil pageUtil) {
        if (!"B".equals(searchParams.get("EQ_paramType"))) {
            if (searchParams.containsKey("EQ_orgId")) {
                searchParams.remove("EQ_orgId");
            }
        }
        Page<Parameter> page = this.findPage(searchParams,
                pageUtil.getPageNumber(), pageUtil.getiDisplayLength(), null);
        return pageUtil.returnObject(page);
    }

}
