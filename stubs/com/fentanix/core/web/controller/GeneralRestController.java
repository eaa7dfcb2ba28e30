/*
 * Small working replacement of the fentanix framework's GeneralRestController (the framework itself
 * can't be had): the base of the REST controllers.
 */
package com.fentanix.core.web.controller;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.util.WebUtils;

public abstract class GeneralRestController {

    /**
     * The request parameters whose names start with search_, without that prefix:
     * search_EQ_paramType=A gives EQ_paramType.
     */
    protected Map<String, Object> getSearchParams(HttpServletRequest request) {
        return WebUtils.getParametersStartingWith(request, "search_");
    }
}
