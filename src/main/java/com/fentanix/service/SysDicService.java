/*
 * Maintains system dictionary entries whose type must be D or A; an A entry must have no value and
 * is the only kind whose submitted children are stored. Add and update check the type, the empty
 * value for A and dicCode uniqueness, then write the parent. For type A they then link each child
 * to the saved parent and add it after the child's own uniqueness check. Update first removes the
 * stored children so that the submitted list replaces them. Reads fetch an entry by id or by code,
 * and paging adds an ISNULL_parentId condition.
 */
package com.fentanix.service;

import com.fentanix.core.beanvalidator.BeanValidators;
import com.fentanix.core.data.LinkType;
import com.fentanix.core.exception.ServiceException;
import com.fentanix.core.service.BaseDomainService;
import com.fentanix.core.service.GeneralService;
import com.fentanix.core.web.paging.DataTableReturnObject;
import com.fentanix.core.web.paging.PageUtil;
import com.fentanix.data.util.SpecificationUtil;
import com.fentanix.domain.SysDic;
import com.fentanix.repository.SysDicRepository;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class SysDicService extends BaseDomainService<SysDic, Long> implements GeneralService<SysDic, Long> {
    private static final Logger log = LoggerFactory.getLogger(SysDicService.class);
    @Resource
    private SysDicRepository sysDicRepository;

    @Override
    public SysDicRepository getRepository() {
        return sysDicRepository;
    }

    public Specification<SysDic> buildSpecification(Class<SysDic> classz, Map<String, Object> searchParams, LinkType type) {
        return SpecificationUtil.buildSpecification(classz, searchParams, type);
    }

    /**
     * Returns the parent's id. An A entry with value "x" is rejected, while one with a null or
     * empty value passes; children in the list are ignored when the type is D.
     */
    public Long addSysDic(SysDic sysDic, Long loginUserId) {
        Validate.notNull(sysDic, "系统字典信息不能为空！");
        BeanValidators.validateWithException(validator, sysDic);
        String type = sysDic.getDicType();
        if (!type.equals("D") && !type.equals("A")) {
            throw new ServiceException("系统字典类型只能是D或者A");
        }
        if (type.equals("A") && sysDic.getDicValue() != null && sysDic.getDicValue().length() > 0) {
            throw new ServiceException("数组类型为[A]的字典不能有字典值！");
        }
        Map<String, Object> searchParams = new HashMap<String, Object>();
        searchParams.put("EQ_dicCode", sysDic.getDicCode());
        SysDic temp = this.findOne(searchParams);
        if (temp != null) {
            throw new ServiceException(MessageFormat.format("字典代码[{0}]已经存在！请更换", sysDic.getDicCode()));
        }
        // The parent is added before its children so that setParent below receives the returned
        // saved instance.
        sysDic = this.add(sysDic);
        // type为A时
        if (type.equals("A")) {
            List<SysDic> sds = sysDic.getChildrens();
            if (sds != null) {
                for (SysDic sd : sds) {
                    sd.setParent(sysDic);
                    // The map is reused for each child, and clearing it drops the previous code so
                    // that only the current child's code is searched.
                    searchParams.clear();
                    searchParams.put("EQ_dicCode", sd.getDicCode());
                    temp = this.findOne(searchParams);
                    if (temp != null) {
                        throw new ServiceException(MessageFormat
                                .format("字典代码[{0}]已经存在！请更换", sd.getDicCode()));
                    }
                    add(sd);
                }
            }
        }
        return sysDic.getId();
    }

    /**
     * Checks run in this order: arguments, existence of the id, dicCode uniqueness excluding the
     * entry itself, then the type rules. Fields are copied and children replaced only after all of
     * them pass.
     */
    public void updateSysDic(SysDic sysDic, Long id) {
        Validate.notNull(sysDic, "系统字典信息不能为空！");
        BeanValidators.validateWithException(validator, sysDic);
        Validate.notNull(id, "系统字典id不能为空！");
        SysDic sdic = this.findByPK(id);
        if (sdic == null) {
            throw new ServiceException(MessageFormat.format(
                    "未查询到id为[{0}]的系统字典", id));
        }
        Map<String, Object> searchParams = new HashMap<String, Object>();
        searchParams.put("EQ_dicCode", sysDic.getDicCode());
        SysDic temp = this.findOne(searchParams);
        // Matching the entry's own id is allowed, so keeping the same code passes: code C on id 3
        // while editing id 3 is fine, but C held by id 8 throws.
        if (temp != null && !id.equals(temp.getId())) {
            throw new ServiceException(MessageFormat.format("字典代码[{0}]已经存在！请更换", sysDic.getDicCode()));
        }
        String type = sysDic.getDicType();
        if (!type.equals("D") && !type.equals("A")) {
            throw new ServiceException("系统字典类型只能是D或者A");
        }
        if (type.equals("A") && sysDic.getDicValue() != null && sysDic.getDicValue().length() > 0) {
            throw new ServiceException("数组类型为[A]的字典不能有字典值！");
        }
        sdic.setDicCode(sysDic.getDicCode());
        sdic.setDicName(sysDic.getDicName());
        sdic.setDicType(sysDic.getDicType());
        sdic.setDicValue(sysDic.getDicValue());
        sdic.setSortNo(sysDic.getSortNo());
        sdic.setRemark(sysDic.getRemark());
        // The stored children are removed whatever the new type, so changing an A entry to D
        // leaves it with no children.
        sdic = this.edit(sdic);
        if (sdic.getChildrens() != null) {
            if (sdic.getChildrens().size() > 0) {
                this.batchRemove(sdic.getChildrens());
            }
        }
        // type为A时
        if (type.equals("A")) {
            List<SysDic> sds = sysDic.getChildrens();
            if (sds != null) {
                if (sds.size() > 0) {
                    // New children are attached to the edited entity sdic, not to the submitted
                    // argument.
                    for (SysDic sd : sds) {
                        sd.setParent(sdic);
                        searchParams.clear();
                        searchParams.put("EQ_dicCode", sd.getDicCode());
                        temp = this.findOne(searchParams);
                        if (temp != null) {
                            throw new ServiceException(MessageFormat
                                    .format("字典代码[{0}]已经存在！请更换", sd.getDicCode()));
                        }
                        add(sd);
                    }
                }
            }
        }
    }

    /**
     * Delegates straight to the inherited remove after the null check.
     */
    public void deleteSysDic(Long id) {
        Validate.notNull(id, "系统字典id不能为空！");
        this.remove(id);
    }

    /**
     * Overloaded by key: this one looks up by id and the next by dicCode, each after a null check.
     */
    public SysDic findSysDicfetchChildren(Long id) {
        Validate.notNull(id, "系统字典id不能为空！");
        return sysDicRepository.findSysDicfetchChildren(id);
    }

    public SysDic findSysDicfetchChildren(String dicCode) {
        Validate.notNull(dicCode, "系统字典代码不能为空！");
        return sysDicRepository.findSysDicfetchChildren(dicCode);
    }

    /**
     * Mutates the caller's map. It always adds ISNULL_parentId with a null value, so the meaning
     * lies in the key alone. It drops EQ_orgId unless EQ_dicStatus is B; for example
     * {EQ_dicStatus: A, EQ_orgId: 2} loses EQ_orgId.
     */
    public DataTableReturnObject findPageMy(Map<String, Object> searchParams, PageUtil pageUtil) {
        searchParams.put("ISNULL_parentId", null);
        if (!"B".equals(searchParams.get("EQ_dicStatus"))) {
            if (searchParams.containsKey("EQ_orgId")) {
                searchParams.remove("EQ_orgId");
            }
        }
        Page<SysDic> page = this.findPage(searchParams, pageUtil.getPageNumber(), pageUtil.getiDisplayLength(), null);
        return pageUtil.returnObject(page);
    }
}
