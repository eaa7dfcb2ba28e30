/*
 * Integration tests of the system dictionary endpoints through MockMvc in the full Spring context.
 * A dictionary goes as a JSON body: a group entry of type A with no value, whose childrens list
 * holds type D entries that carry a value. The tests cover create with children, the rules create
 * refuses, update of fields and children, delete together with the children, paging of top-level
 * entries and lookup by code. Rows are not rolled back, so each code belongs to one test, except
 * apple, which a test creates again to show it is free.
 */
package com.fentanix.rest;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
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
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class SysDicJobsTest {

    /**
     * Every body is sent with this content type so that the server reads it as JSON.
     */
    private static final MediaType JSON = MediaType.parseMediaType("application/json;charset=UTF-8");

    @Autowired
    private MockMvc mvc;

    /**
     * Builds one entry as JSON text by concatenation. value is spliced in raw, so pass it already
     * quoted, e.g. "\"v\"", or pass null, which becomes JSON null; children is the text inside the
     * childrens brackets, and dicStatus is always 1.
     */
    private static String dic(String code, String type, String value, String children) {
        return "{\"dicCode\":\"" + code + "\",\"dicName\":\"name\",\"dicType\":\"" + type + "\",\"dicValue\":" + value
                + ",\"dicStatus\":\"1\",\"childrens\":[" + children + "]}";
    }

    /**
     * A type A entry with a null value and one type D child with value v for each child code;
     * group("color", "red", "blue") gives two children.
     */
    private static String group(String code, String... childCodes) {
        StringBuilder children = new StringBuilder();
        for (String child : childCodes) {
            // A comma goes before every child but the first.
            children.append(children.length() > 0 ? "," : "").append(dic(child, "D", "\"v\"", ""));
        }
        return dic(code, "A", null, children.toString());
    }

    /**
     * Posts the body with loginUserId and returns the new id; the test stops at once unless the
     * answer is a success.
     */
    private long create(String body) throws Exception {
        String answer = mvc.perform(post("/sysDics").param("loginUserId", "1").contentType(JSON).content(body))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString();
        return ((Number) JsonPath.read(answer, "$.data")).longValue();
    }

    @Test
    void createdDictionaryIsReadWithItsChildren() throws Exception {
        long id = create(group("color", "red", "blue"));
        String answer = mvc.perform(get("/sysDics/{id}", id))
                .andExpect(jsonPath("$.data.childrens[*].dicCode", contains("red", "blue")))
                .andReturn().getResponse().getContentAsString();
        // The first child's id is read from the parent's answer, so the child can be read alone
        // and checked to point back through parentId.
        long childId = ((Number) JsonPath.read(answer, "$.data.childrens[0].id")).longValue();
        mvc.perform(get("/sysDics/{id}", childId))
                .andExpect(jsonPath("$.data.dicCode").value("red"))
                .andExpect(jsonPath("$.data.parentId").value(id));
    }

    @Test
    void createRefusesWhatTheRulesForbid() throws Exception {
        // Stores used so that the first two bodies below meet a code that already exists.
        create(group("used"));
        // Each pair is a body and the message it must be refused with: a code already stored, as a
        // group's code and as a child's; a type other than D or A; a value on a type A entry; a
        // blank name, made by replace, which here empties the one name since this group has no
        // children.
        String[][] refusals = {
                {group("used"), "字典代码[used]已经存在！请更换"},
                {group("fresh", "used"), "字典代码[used]已经存在！请更换"},
                {dic("typeZ", "Z", null, ""), "系统字典类型只能是D或者A"},
                {dic("valueOnA", "A", "\"v\"", ""), "数组类型为[A]的字典不能有字典值！"},
                {group("noName").replace("\"name\"", "\"\""), "字典名称不能为空"}};
        for (String[] refusal : refusals) {
            mvc.perform(post("/sysDics").contentType(JSON).content(refusal[0]))
                    .andExpect(jsonPath("$.success").value(false))
                    .andExpect(jsonPath("$.message").value(refusal[1]));
        }
    }

    @Test
    void updateReplacesFieldsAndChildren() throws Exception {
        long id = create(group("size", "small", "large"));
        // The new body keeps small, drops large, adds medium and renames the group to Size; the
        // read checks that the children are exactly small then medium.
        mvc.perform(put("/sysDics/{id}", id).contentType(JSON).content(group("size", "small", "medium").replace("\"name\"", "\"Size\"")))
                .andExpect(jsonPath("$.success").value(true));
        mvc.perform(get("/sysDics/{id}", id))
                .andExpect(jsonPath("$.data.dicName").value("Size"))
                .andExpect(jsonPath("$.data.childrens[*].dicCode", contains("small", "medium")));
        long otherId = create(group("shape"));
        // Renaming another group to the stored code size is refused.
        mvc.perform(put("/sysDics/{id}", otherId).contentType(JSON).content(group("size")))
                .andExpect(jsonPath("$.message").value("字典代码[size]已经存在！请更换"));
    }

    @Test
    void deleteRemovesTheChildrenToo() throws Exception {
        long id = create(group("fruit", "apple"));
        mvc.perform(delete("/sysDics/{id}", id)).andExpect(jsonPath("$.success").value(true));
        mvc.perform(get("/sysDics/{id}", id)).andExpect(jsonPath("$.data").doesNotExist());
        // The child apple can no longer be found by its code.
        mvc.perform(get("/sysDics/find/dicCode").param("dicCode", "apple")).andExpect(jsonPath("$.data").doesNotExist());
        // The code of the deleted child is free again: create stops the test unless this succeeds.
        create(group("apple"));
    }

    @Test
    void pageListsTopLevelEntriesAndNeedsTheStatus() throws Exception {
        create(group("pagedParent", "pagedChild"));
        // sEcho comes back as sent, and length 1000 lets the one page hold every entry the earlier
        // tests stored.
        mvc.perform(get("/sysDics").param("search_EQ_dicStatus", "1").param("iDisplayLength", "1000").param("sEcho", "3"))
                .andExpect(jsonPath("$.data.sEcho").value("3"))
                .andExpect(jsonPath("$.data.aaData[*].dicCode", allOf(hasItem("pagedParent"), not(hasItem("pagedChild")))));
        // With no status condition the page is refused, so search_EQ_dicStatus is required.
        mvc.perform(get("/sysDics"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.message").value("查询条件[字典状态]不能为空"));
    }

    @Test
    void findByCodeReturnsTheGroupWithItsChildren() throws Exception {
        create(group("animal", "cat", "dog"));
        // The lookup by the group's code returns the group with its children, cat then dog.
        mvc.perform(get("/sysDics/find/dicCode").param("dicCode", "animal"))
                .andExpect(jsonPath("$.data.dicCode").value("animal"))
                .andExpect(jsonPath("$.data.childrens[*].dicCode", contains("cat", "dog")));
    }
}
