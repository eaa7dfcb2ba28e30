/*
 * Serves Location records and their children. The child lookup first confirms through the
 * inherited findByPK that the parent exists, then delegates to
 * LocationRepository.findChildrenByPK. A missing parent is reported as a ServiceException with
 * error code 1002 rather than as an empty list.
 */
package com.fentanix.service;

import com.fentanix.core.data.LinkType;
import com.fentanix.core.exception.ServiceException;
import com.fentanix.core.service.BaseDomainService;
import com.fentanix.core.service.GeneralService;
import com.fentanix.data.util.SpecificationUtil;
import com.fentanix.domain.Location;
import com.fentanix.repository.LocationRepository;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class LocationService extends BaseDomainService<Location, Long> implements GeneralService<Location, Long> {
    private static final Logger log = LoggerFactory.getLogger(LocationService.class);
    @Resource
    private LocationRepository locationRepository;
    @Override
    public LocationRepository getRepository() {
        return locationRepository;
    }

    public Specification<Location> buildSpecification(Class<Location> classz, Map<String, Object> searchParams, LinkType type) {
        return SpecificationUtil.buildSpecification(classz, searchParams, type);
    }

    /**
     * Order matters: a null id fails in Validate before any query, and an unknown id throws before
     * the repository query runs. Only a known id reaches the repository, whose list is returned as
     * is.
     */
    public List<Location> findChildrenByPK(Long id) {
        Validate.notNull(id, "id不能为空！");
        Location location = this.findByPK(id);
        if (location == null) {
            ServiceException se = new ServiceException("未找到区划id："
                    + id + "的行政区划");
            se.setErrCode("1002");
            throw se;
        }
        return locationRepository.findChildrenByPK(id);
    }

}
