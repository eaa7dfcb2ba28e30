/*
 * Small working replacement of the fentanix framework's BeanValidators (the framework itself can't
 * be had).
 */
package com.fentanix.core.beanvalidator;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validator;

public final class BeanValidators {

    private BeanValidators() {
    }

    /**
     * Throws ConstraintViolationException when the bean breaks any of its constraints.
     */
    public static void validateWithException(Validator validator, Object object) {
        Set<ConstraintViolation<Object>> violations = validator.validate(object);
        if (!violations.isEmpty()) {
            throw new ConstraintViolationException(violations);
        }
    }
}
