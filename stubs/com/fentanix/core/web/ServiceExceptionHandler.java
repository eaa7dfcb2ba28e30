/*
 * Small working replacement of the fentanix framework's exception handling (the framework itself
 * can't be had): a refused request answers with a failed ResponseResult that tells why.
 */
package com.fentanix.core.web;

import com.fentanix.core.exception.ServiceException;

import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
@ResponseStatus(HttpStatus.BAD_REQUEST)
public class ServiceExceptionHandler {

    @ExceptionHandler(ServiceException.class)
    public ResponseResult<Void> serviceException(ServiceException e) {
        return ResponseResult.failure(e.getErrCode(), e.getMessage());
    }

    /**
     * A bound request body or form that breaks the entity's constraints (@Validated).
     */
    @ExceptionHandler(BindException.class)
    public ResponseResult<Void> bindException(BindException e) {
        return ResponseResult.failure(null, e.getAllErrors().stream()
                .map(DefaultMessageSourceResolvable::getDefaultMessage).collect(Collectors.joining("; ")));
    }

    /**
     * An entity that breaks its constraints in a service (BeanValidators) or when it is saved.
     */
    @ExceptionHandler(ConstraintViolationException.class)
    public ResponseResult<Void> constraintViolation(ConstraintViolationException e) {
        return ResponseResult.failure(null, e.getConstraintViolations().stream()
                .map(ConstraintViolation::getMessage).collect(Collectors.joining("; ")));
    }
}
