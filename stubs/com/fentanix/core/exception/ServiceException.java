/*
 * Small working replacement of the fentanix framework's ServiceException (the framework itself
 * can't be had): a refusal whose message, and errCode where set, reach the client.
 */
package com.fentanix.core.exception;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String errCode;

    public ServiceException(String message) {
        super(message);
    }
}
