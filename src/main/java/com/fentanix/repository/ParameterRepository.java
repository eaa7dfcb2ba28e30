/*
 * Provides data access for Parameter entities keyed by Long, adding nothing beyond
 * CustomJpaRepository.
 */
package com.fentanix.repository;

import com.fentanix.core.data.jpa.CustomJpaRepository;
import com.fentanix.domain.Parameter;

public interface ParameterRepository extends CustomJpaRepository<Parameter, Long> {
}
