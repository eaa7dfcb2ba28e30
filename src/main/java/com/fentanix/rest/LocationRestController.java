/*
 * Serves Location records under /locations, building on SimpleBaseRestController, which receives
 * its service through getService. It adds one GET that returns the direct children of a location,
 * found through LocationService.
 */
package com.fentanix.rest;

import com.fentanix.core.web.ResponseResult;
import com.fentanix.core.web.controller.SimpleBaseRestController;
import com.fentanix.domain.Location;
import com.fentanix.service.LocationService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 行政区划Rest服务
 *
 */
@RestController
@RequestMapping(value = "/locations")
public class LocationRestController extends SimpleBaseRestController<Location, Long> {

    private static final Logger log = LoggerFactory.getLogger(LocationRestController.class);

    @Resource
    private LocationService locationService;

    /**
     * Supplies the base controller with the injected LocationService.
     */
    @Override
    public LocationService getService() {
        return locationService;
    }

    /**
     * The path id is taken as the parent key. LocationRepository matches children on parentId, so
     * there a leaf or unknown id yields an empty list.
     */
    @RequestMapping(value = "/{id}/children", method = RequestMethod.GET)
    public ResponseResult<List<Location>> findChildrenByPK(@PathVariable Long id) {
        List<Location> locations = locationService.findChildrenByPK(id);
        return ResponseResult.success(locations);
    }

}
