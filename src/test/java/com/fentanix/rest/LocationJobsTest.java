/*
 * Integration tests of the location endpoints through MockMvc in the full Spring context. The
 * first test follows one division through create, update, read, page and delete; the second lists
 * the children of a province and checks the error for an unknown parent. The database assigns the
 * ids, so the tests keep the ids that create returns and compare names.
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

@SpringBootTest
@AutoConfigureMockMvc
class LocationJobsTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Posts the fields as a form and returns the new id from $.data; a null parentId is sent as an
     * empty value, giving a root. The cast goes through Number because JsonPath gives an Integer
     * for a small id and a Long for a large one.
     */
    private long create(String name, Long parentId) throws Exception {
        String answer = mvc.perform(post("/locations").param("name", name).param("parentId", parentId == null ? "" : parentId.toString()))
                .andReturn().getResponse().getContentAsString();
        return ((Number) JsonPath.read(answer, "$.data")).longValue();
    }

    @Test
    void inheritedEndpointsManageLocations() throws Exception {
        long country = create("China", null);
        long city = create("Beijing", country);
        // The PUT sends only name, so the read below also proves that parentId kept its value.
        mvc.perform(put("/locations/{id}", city).param("name", "Peking")).andExpect(jsonPath("$.success").value(true));
        mvc.perform(get("/locations/{id}", city))
                .andExpect(jsonPath("$.data.name").value("Peking"))
                .andExpect(jsonPath("$.data.parentId").value(country));
        create("Shanghai", country);
        // contains needs exactly Peking then Shanghai, so the country must have no other children
        // and the page must return them in this order.
        mvc.perform(get("/locations").param("search_EQ_parentId", String.valueOf(country)))
                .andExpect(jsonPath("$.data.aaData[*].name", contains("Peking", "Shanghai")));
        mvc.perform(delete("/locations/{id}", city)).andExpect(jsonPath("$.success").value(true));
        // Reading a deleted id still answers, but with no data.
        mvc.perform(get("/locations/{id}", city)).andExpect(jsonPath("$.data").doesNotExist());
        // Updating the deleted id is refused with a message that names the id.
        mvc.perform(put("/locations/{id}", city).param("name", "Gone"))
                .andExpect(jsonPath("$.message").value("未查询到id为[" + city + "]的记录"));
    }

    @Test
    void childrenOfAKnownLocationAndErrorOfAnUnknownOne() throws Exception {
        long province = create("Guangdong", null);
        create("Guangzhou", province);
        create("Shenzhen", province);
        // The children must come back exactly as Guangzhou then Shenzhen.
        mvc.perform(get("/locations/{id}/children", province))
                .andExpect(jsonPath("$.data[*].name", contains("Guangzhou", "Shenzhen")));
        // 999999 is used as an id that no test creates; the answer is a failure with errCode 1002
        // and a message that names the id.
        mvc.perform(get("/locations/999999/children"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.errCode").value("1002"))
                .andExpect(jsonPath("$.message").value("未找到区划id：999999的行政区划"));
    }
}
