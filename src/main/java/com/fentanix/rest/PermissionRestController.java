/*
 * Serves permissions under /permissions and adds a GET at /query/all that returns the list from
 * PermissionService.queryAll inside a ResponseResult success reply.
 */
package com.fentanix.rest;

import com.fentanix.core.web.ResponseResult;
import com.fentanix.core.web.controller.GeneralRestController;
import com.fentanix.domain.Permission;
import com.fentanix.service.PermissionService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/permissions")
public class PermissionRestController extends GeneralRestController {

    private static final Logger log = LoggerFactory.getLogger(PermissionRestController.class);

    @Resource
    private PermissionService permissionService;

    /**
     * Takes no paging or filter arguments, so the reply carries the whole list the service
     * returns.
     */
    @RequestMapping(value = "/query/all", method = RequestMethod.GET)
    public ResponseResult<List<Permission>> queryAll() {
        List<Permission> permissions = permissionService.queryAll();
        return ResponseResult.success(permissions);
    }

}
