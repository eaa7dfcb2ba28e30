/*
 * Read access to Permission records: one method returns every permission through the inherited
 * findAll, and another passes a list of codes to PermissionRepository.queryByCodes. The repository
 * is exposed through getRepository, and specifications come straight from SpecificationUtil.
 */
package com.fentanix.service;

import com.fentanix.core.data.LinkType;
import com.fentanix.core.service.BaseDomainService;
import com.fentanix.core.service.GeneralService;
import com.fentanix.data.util.SpecificationUtil;
import com.fentanix.domain.Permission;
import com.fentanix.repository.PermissionRepository;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class PermissionService extends BaseDomainService<Permission, Long> implements
        GeneralService<Permission, Long> {
    private static final Logger log = LoggerFactory
            .getLogger(PermissionService.class);
    @Resource
    private PermissionRepository permissionRepository;

    @Override
    public PermissionRepository getRepository() {
        return permissionRepository;
    }

    public Specification<Permission> buildSpecification(
            Class<Permission> classz, Map<String, Object> searchParams,
            LinkType type) {
        return SpecificationUtil.buildSpecification(classz, searchParams, type);
    }
	
	/**
	 * Returns the inherited findAll result unchanged.
	 */
	public List<Permission> queryAll() {
        return this.findAll();
    }
	
	/**
	 * The codes list goes to the repository unchanged, so the repository query decides what a null
	 * or empty list yields.
	 */
	public List<Permission> queryByCodes(List<String> codes) {
        return this.permissionRepository.queryByCodes(codes);
    }

}
