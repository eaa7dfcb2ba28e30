/*
 * Exposes create, update, lookup, delete and paged search for Parameter records under /parameters,
 * with each handler delegating to the injected ParameterService and wrapping the outcome in
 * ResponseResult.success. Create and update bind the Parameter from request parameters rather than
 * a JSON body, and run bean validation on it first. Paged search reads its filters through the
 * inherited getSearchParams and refuses to query unless a parameter type filter is present.
 */
package com.fentanix.rest;

import com.fentanix.core.context.LoginAccountContext;
import com.fentanix.core.exception.ServiceException;
import com.fentanix.core.web.ResponseResult;
import com.fentanix.core.web.controller.GeneralRestController;
import com.fentanix.core.web.paging.DataTableReturnObject;
import com.fentanix.core.web.paging.PageUtil;
import com.fentanix.domain.Parameter;
import com.fentanix.service.ParameterService;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/parameters")
public class ParameterRestController extends GeneralRestController {

	private static final Logger log = LoggerFactory.getLogger(ParameterRestController.class);

	@Resource
	private ParameterService parameterService;

	@RequestMapping(method = RequestMethod.POST)
	public ResponseResult<Long> create(HttpServletRequest request, @Validated Parameter parameter,LoginAccountContext context) {
		Long id = parameterService.addParameter(parameter,context.currentLoginUserId());
		return ResponseResult.success(id);
	}

	@RequestMapping(value = "/{id}", method = RequestMethod.PUT)
	public ResponseResult update(HttpServletRequest request, @PathVariable Long id, @Validated Parameter parameter) {
		parameterService.updateParameter(parameter, id);
		return ResponseResult.success();
	}
	
	
	/**
	 * 根据主键查询参数
	 * @param id
	 * @return
	 */
	@GetMapping("/{id}")
	public ResponseResult<Parameter> findByPK(HttpServletRequest request, @PathVariable("id") Long id) {
		// Validate.notNull throws NullPointerException with this message when id is null, so the
		// service is never reached with a null key.
		Validate.notNull(id, "id参数为空！");
		Parameter data = parameterService.findByPK(id);
		return ResponseResult.success(data);
	}
	
	@DeleteMapping("/{id}")
	public ResponseResult delete(HttpServletRequest request, @PathVariable("id") Long id) {
		Validate.notNull(id, "id参数为空！");
		parameterService.remove(id);
		return ResponseResult.success();
	}
	
	
	/**
	 * 根据请求参数，分页查询；查询条件中必须包含参数类型（EQ_paramType）
	 * @return
	 */
	@GetMapping
	public ResponseResult<DataTableReturnObject> findPage(HttpServletRequest request, PageUtil pageUtil) {
		Map<String, Object> searchParams = getSearchParams(request);
		// Both checks matter: a null or empty map fails here, and so does a map holding other
		// filters (for example only a name filter) without the EQ_paramType key, which ends in the
		// ServiceException below; the key's value is not inspected, so an empty value still
		// passes.
		if(!MapUtils.isEmpty(searchParams)&&searchParams.containsKey("EQ_paramType")) {
			DataTableReturnObject data = parameterService.findPageMy(searchParams, pageUtil);
			return ResponseResult.success(data);
		}else {
			throw new ServiceException("查询条件[参数类型]不能为空");
		}
	}
	
	
}
