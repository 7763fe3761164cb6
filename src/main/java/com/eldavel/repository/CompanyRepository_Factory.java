/*
 * Builds CompanyRepository objects from four providers: the REST service and the category, user
 * role and branch DAOs. The constructor and create only store them, so nothing is fetched until
 * get. Each get call fetches one value from every provider, casts each to the expected type and
 * hands them to newInstance, which constructs a new repository per call.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.db.dao.BranchDao;
import com.eldavel.db.dao.CategoryDao;
import com.eldavel.db.dao.UserRoleDao;
import com.eldavel.rest.EldaVelRestService;

import inject.Provider;

public final class CompanyRepository_Factory implements Factory {
    private final Provider eldaVelRestServiceProvider;

    private final Provider categoryDaoProvider;

    private final Provider userRoleDaoProvider;

    private final Provider branchDaoProvider;

    public CompanyRepository_Factory(Provider eldaVelRestServiceProvider,
                                     Provider categoryDaoProvider, Provider userRoleDaoProvider,
                                     Provider branchDaoProvider) {
        this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
        this.categoryDaoProvider = categoryDaoProvider;
        this.userRoleDaoProvider = userRoleDaoProvider;
        this.branchDaoProvider = branchDaoProvider;
    }

    @Override
    public CompanyRepository get() {
        // Providers are called in argument order: service, category, user role, branch; a provider
        // returning the wrong type throws ClassCastException.
        return newInstance((EldaVelRestService) eldaVelRestServiceProvider.get(), (CategoryDao) categoryDaoProvider.get(), (UserRoleDao) userRoleDaoProvider.get(), (BranchDao) branchDaoProvider.get());
    }

    /**
     * Same as the constructor, kept as a static entry point.
     */
    public static CompanyRepository_Factory create(Provider eldaVelRestServiceProvider,
                                                   Provider categoryDaoProvider, Provider userRoleDaoProvider,
                                                   Provider branchDaoProvider) {
        return new CompanyRepository_Factory(eldaVelRestServiceProvider, categoryDaoProvider, userRoleDaoProvider, branchDaoProvider);
    }

    /**
     * Takes the four dependencies directly, without providers; the argument order must match the
     * repository constructor.
     */
    public static CompanyRepository newInstance(EldaVelRestService eldaVelRestService,
                                                CategoryDao categoryDao, UserRoleDao userRoleDao,
                                                BranchDao branchDao) {
        return new CompanyRepository(eldaVelRestService, categoryDao, userRoleDao, branchDao);
    }
}
