/*
 * Exposes create, update, delete, lookup and paged search for SysDic dictionary entries under
 * /sysDics, delegating each operation to the injected SysDicService and wrapping the result in
 * ResponseResult.success. Create and update accept only UTF-8 JSON bodies, which are validated
 * before the service is called. Both single-entry lookups call the overloaded
 * findSysDicfetchChildren, one with the Long id from the path and one with a String dictionary
 * code. Paged search refuses to run unless a dictionary status filter is supplied.
 */
package com.fentanix.rest;

import com.fentanix.core.context.LoginAccountContext;
import com.fentanix.core.exception.ServiceException;
import com.fentanix.core.web.ResponseResult;
import com.fentanix.core.web.controller.GeneralRestController;
import com.fentanix.core.web.paging.DataTableReturnObject;
import com.fentanix.core.web.paging.PageUtil;
import com.fentanix.domain.SysDic;
import com.fentanix.service.SysDicService;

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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sysDics")
public class SysDicRestController extends GeneralRestController {

	private static final Logger log = LoggerFactory.getLogger(SysDicRestController.class);

	@Resource
	private SysDicService sysDicService;

	/**
	 * 创建新字典
	 * @param request
	 * @param sysDic
	 * @return
	 */
	@PostMapping(consumes = "application/json;charset=UTF-8")
	public ResponseResult<Long> create(HttpServletRequest request, @Validated @RequestBody SysDic sysDic,
			LoginAccountContext context) {
		Long id = sysDicService.addSysDic(sysDic, context.currentLoginUserId());
		return ResponseResult.success(id);
	}

	/**
	 * 更新字典
	 * @param id
	 * @param sysDic
	 * @return
	 */
	@PutMapping(value = "/{id}", consumes = "application/json;charset=UTF-8")
	public ResponseResult update(HttpServletRequest request, @PathVariable Long id, 
			@RequestBody  @Validated SysDic sysDic) {
		sysDicService.updateSysDic(sysDic, id);
		return ResponseResult.success();
	}

	/**
	 * 删除指定字典
	 * @param request
	 * @param id
	 * @return
	 */
	@DeleteMapping("/{id}")
	public ResponseResult delete(HttpServletRequest request, @PathVariable Long id) {
		// The response carries no data, only a success marker, once deleteSysDic returns without
		// throwing.
		sysDicService.deleteSysDic(id);
		return ResponseResult.success();
	}

	/**
	 * 根据 通过 id主键查询 字典树 fetch
	 * @param id
	 * @return
	 */
	@GetMapping("/{id}")
	public ResponseResult<SysDic> findByPK(HttpServletRequest request,@PathVariable Long id) {
		// Because id is a Long, this call resolves to the numeric overload of
		// findSysDicfetchChildren.
		SysDic sysDic = sysDicService.findSysDicfetchChildren(id);
		return ResponseResult.success(sysDic);
	}

	/**
	 * 根据请求参数，分页查询；查询条件中必须包含字典状态（EQ_dicStatus）
	 * @return
	 */
	@GetMapping
	public ResponseResult<DataTableReturnObject> findPage(HttpServletRequest request, PageUtil pageUtil){
		Map<String, Object> searchParams = getSearchParams(request);
		// As in the parameter search, a null or empty map and a map lacking the EQ_dicStatus key
		// both end in ServiceException; a present key with an empty value still reaches
		// findPageMy.
		if(!MapUtils.isEmpty(searchParams)&&searchParams.containsKey("EQ_dicStatus")) {//参数验证
			DataTableReturnObject dataTableReturnObject = sysDicService.findPageMy(searchParams, pageUtil);
			return ResponseResult.success(dataTableReturnObject);
		}else {
			throw new ServiceException("查询条件[字典状态]不能为空");
		}
	}

	/**
	 * 根据字典编码查询全部内容
	 * @return
	 */
	@GetMapping("/find/dicCode")
	public ResponseResult<SysDic> findByDicCode(HttpServletRequest request,String dicCode){
		// Only null is rejected here; an empty string passes Validate.notNull and reaches the
		// String overload of findSysDicfetchChildren.
		Validate.notNull(dicCode, "字典代码不能为空");
		SysDic sysDic = sysDicService.findSysDicfetchChildren(dicCode);
		return ResponseResult.success(sysDic);
	}
}
