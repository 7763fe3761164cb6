/*
 * Declares a list read and a list insert for UserRole entities.
 */
package com.eldavel.db.dao;

import com.eldavel.entity.UserRole;

import java.util.List;

public interface UserRoleDao {
    List<UserRole> allUserRole();

    void insert(List<UserRole> userRole);
}
