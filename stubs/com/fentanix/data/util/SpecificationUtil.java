/*
 * Small working replacement of the fentanix framework's SpecificationUtil (the framework itself
 * can't be had): turns search parameters into a JPA Specification.
 */
package com.fentanix.data.util;

import com.fentanix.core.data.LinkType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.data.jpa.domain.Specification;

public final class SpecificationUtil {

    private SpecificationUtil() {
    }

    /**
     * Each key is OPERATOR_path, such as EQ_paramType or ISNULL_parentId; a path may cross an
     * association (EQ_attachmentRel.busType). EQ converts its value to the field's type, so a String
     * from the request matches a Long field. The conditions are joined by the link type.
     */
    public static <T> Specification<T> buildSpecification(Class<T> clazz, Map<String, Object> searchParams, LinkType type) {
        return (root, query, cb) -> {
            List<Predicate> predicates = new ArrayList<>();
            for (Map.Entry<String, Object> param : searchParams.entrySet()) {
                String[] operatorAndPath = param.getKey().split("_", 2);
                Path<?> path = root;
                for (String name : operatorAndPath[1].split("\\.")) {
                    path = path.get(name);
                }
                switch (operatorAndPath[0]) {
                    case "EQ":
                        Object value = DefaultConversionService.getSharedInstance().convert(param.getValue(), path.getJavaType());
                        predicates.add(cb.equal(path, value));
                        break;
                    case "ISNULL":
                        predicates.add(cb.isNull(path));
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown search operator: " + param.getKey());
                }
            }
            if (predicates.isEmpty()) {
                return null;
            }
            Predicate[] all = predicates.toArray(new Predicate[0]);
            return type == LinkType.OR ? cb.or(all) : cb.and(all);
        };
    }
}
