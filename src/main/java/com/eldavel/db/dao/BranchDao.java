/*
 * Declares a list insert and a list read for Branch entities.
 */
package com.eldavel.db.dao;

import com.eldavel.entity.Branch;

import java.util.List;

public interface BranchDao {
    void insert(List<Branch> branch);

    List<Branch> allBranch();
}
