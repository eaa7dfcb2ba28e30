/*
 * Integration tests of the parameter endpoints through MockMvc in the full Spring context. They
 * cover create, read and delete; refusal of a used code and of a blank required field; update and
 * its code check; and paging by type, where orgId narrows the page only for type B. Requests are
 * form fields built by fields() and create(). Rows are not rolled back between tests, so every
 * test uses codes and types of its own where a later check counts rows.
 */
package com.fentanix.rest;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class ParameterJobsTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Sets every form field except orgId; paramName comes from the code so a read can check it,
     * e.g. code timeout gives "name of timeout".
     */
    private static MockHttpServletRequestBuilder fields(MockHttpServletRequestBuilder request, String code, String type) {
        return request.param("paramCode", code).param("paramName", "name of " + code).param("paramType", type)
                .param("paramValue", "value").param("remark", "remark");
    }

    /**
     * Adds orgId, where an empty value leaves it null, and loginUserId, the current user's id; the
     * test stops at once unless the answer is a success.
     */
    private long create(String code, String type, String orgId) throws Exception {
        String answer = mvc.perform(fields(post("/parameters"), code, type).param("orgId", orgId).param("loginUserId", "1"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString();
        return ((Number) JsonPath.read(answer, "$.data")).longValue();
    }

    @Test
    void createdParameterIsReadAndDeleted() throws Exception {
        long id = create("timeout", "A", "");
        mvc.perform(get("/parameters/{id}", id))
                .andExpect(jsonPath("$.data.paramCode").value("timeout"))
                .andExpect(jsonPath("$.data.paramName").value("name of timeout"));
        mvc.perform(delete("/parameters/{id}", id)).andExpect(jsonPath("$.success").value(true));
        mvc.perform(get("/parameters/{id}", id)).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void createRefusesAUsedCodeAndABlankField() throws Exception {
        create("retries", "A", "");
        // Same code as the record just created, with every other field valid, so only the code
        // check can refuse it.
        mvc.perform(fields(post("/parameters"), "retries", "A"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.message").value("参数code已经存在，请更换！"));
        // An empty paramCode is refused by the @NotBlank rule on Parameter, with its message.
        mvc.perform(fields(post("/parameters"), "", "A"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.message").value("参数代码不能为空"));
    }

    @Test
    void updateReplacesTheFieldsButNotAnotherRecordsCode() throws Exception {
        // host gets orgId 5 so that the update below can show a field not sent keeps its value.
        long id = create("host", "A", "5");
        create("port", "A", "");
        // The PUT sends no orgId: code and type change while orgId stays 5.
        mvc.perform(fields(put("/parameters/{id}", id), "hostname", "B")).andExpect(jsonPath("$.success").value(true));
        mvc.perform(get("/parameters/{id}", id))
                .andExpect(jsonPath("$.data.paramCode").value("hostname"))
                .andExpect(jsonPath("$.data.paramType").value("B"))
                .andExpect(jsonPath("$.data.orgId").value(5));
        // Changing the code to port, which another record holds, is refused.
        mvc.perform(fields(put("/parameters/{id}", id), "port", "A"))
                .andExpect(jsonPath("$.message").value("参数code已经存在，请更换！"));
        // An unknown id is refused with a message that names the id.
        mvc.perform(fields(put("/parameters/999999"), "other", "A"))
                .andExpect(jsonPath("$.message").value("未查询到id为[999999]的系统参数"));
    }

    @Test
    void pageOfATypeIsNarrowedByOrgOnlyForTypeB() throws Exception {
        create("pageB7", "B", "7");
        create("pageB8", "B", "8");
        create("pageC7", "C", "7");
        create("pageC8", "C", "8");
        // Type B with orgId 7 gives pageB7 alone, so orgId narrows type B.
        mvc.perform(get("/parameters").param("search_EQ_paramType", "B").param("search_EQ_orgId", "7"))
                .andExpect(jsonPath("$.data.aaData[*].paramCode", contains("pageB7")));
        // Type C with orgId 7 still gives both type C rows, so the orgId condition does not narrow
        // other types; this holds only while no other test stores type C rows.
        mvc.perform(get("/parameters").param("search_EQ_paramType", "C").param("search_EQ_orgId", "7"))
                .andExpect(jsonPath("$.data.aaData[*].paramCode", contains("pageC7", "pageC8")));
        // Start 1 with length 1 skips one row and returns one: pageC8, the second of the two C
        // rows, while iTotalRecords still counts both.
        mvc.perform(get("/parameters").param("search_EQ_paramType", "C").param("iDisplayStart", "1").param("iDisplayLength", "1"))
                .andExpect(jsonPath("$.data.iTotalRecords").value(2))
                .andExpect(jsonPath("$.data.aaData[*].paramCode", contains("pageC8")));
        // With no type condition the page is refused, so search_EQ_paramType is required.
        mvc.perform(get("/parameters"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.message").value("查询条件[参数类型]不能为空"));
    }
}
