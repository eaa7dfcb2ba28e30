/*
 * Small working replacement of the fentanix framework's entity base (the framework itself can't be
 * had): the serializable base class of every entity.
 */
package com.fentanix.data.core;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class JpaDomainEntity<ID extends Serializable> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The entity's key; each entity declares the field, and Lombok writes the getter.
     */
    public abstract ID getId();
}
