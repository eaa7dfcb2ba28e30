/*
 * Integration tests that boot the whole application and call its controllers through MockMvc
 * without a running server. The first test posts to /attachments twice with no body and checks
 * that business type fsyb with id 1 then has exactly two sample files, so a second store replaces
 * the first instead of adding to it. The second test saves three permissions through the
 * repository, lists them over HTTP and asks the service for a subset by code. No test is
 * transactional, so saved rows stay for the tests that run later.
 */
package com.fentanix.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fentanix.domain.Permission;
import com.fentanix.repository.PermissionRepository;
import com.fentanix.service.PermissionService;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class AttachmentAndPermissionJobsTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private PermissionRepository permissionRepository;

    @Autowired
    private PermissionService permissionService;

    @Test
    void secondStoreReplacesTheSampleAttachments() throws Exception {
        // Both posts must succeed; the check below holds only if the second replaces the files the
        // first stored.
        mvc.perform(post("/attachments")).andExpect(jsonPath("$.success").value(true));
        mvc.perform(post("/attachments")).andExpect(jsonPath("$.success").value(true));
        // containsInAnyOrder needs exactly these two names, so four files here would fail it.
        mvc.perform(get("/attachments").param("busType", "fsyb").param("busId", "1"))
                .andExpect(jsonPath("$.data.attachments[*].oldName", containsInAnyOrder("0820逻辑模型图.ldm", "1.csv")))
                .andExpect(jsonPath("$.data.attachments[0].attachmentRel.busType").value("fsyb"));
        // The same busId under another business type finds nothing.
        mvc.perform(get("/attachments").param("busType", "other").param("busId", "1"))
                .andExpect(jsonPath("$.data.attachments", hasSize(0)));
    }

    @Test
    void permissionsAreListedWholeOrByCodes() throws Exception {
        for (String code : Arrays.asList("user:add", "user:edit", "user:delete")) {
            Permission permission = new Permission();
            permission.setCode(code);
            permissionRepository.save(permission);
        }
        // The list must hold exactly these three codes, so no other test may save permissions.
        mvc.perform(get("/permissions/query/all"))
                .andExpect(jsonPath("$.data[*].code", containsInAnyOrder("user:add", "user:edit", "user:delete")));
        // The unknown code is skipped without an error: only the two stored codes come back.
        assertThat(permissionService.queryByCodes(Arrays.asList("user:add", "user:delete", "unknown")))
                .extracting(Permission::getCode).containsExactlyInAnyOrder("user:add", "user:delete");
    }
}
