/*
 * Assembles a ReportRepository for Dagger from twelve dependencies: two REST services, six DAOs,
 * the preference provider, an Android Context, a Gson instance and a DocsManager. The constructor
 * and create() only store the twelve Providers. Nothing is resolved until get(), which asks each
 * provider in turn and hands the results to newInstance(), the single place in this class that
 * calls the repository constructor. Parameter order is the same in all four signatures and must
 * match the ReportRepository constructor.
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import android.content.Context;

import com.google.gson.Gson;
import com.eldavel.db.PreferenceProvider;
import com.eldavel.db.dao.CategoryDao;
import com.eldavel.db.dao.DistrictDao;
import com.eldavel.db.dao.ImageDao;
import com.eldavel.db.dao.ReportDao;
import com.eldavel.db.dao.RouteDao;
import com.eldavel.db.dao.StateDao;
import com.eldavel.rest.CommonRestService;
import com.eldavel.rest.EldaVelRestService;
import com.eldavel.util.DocsManager;

import javax.inject.Provider;

/**
 * Holds no repository instance itself, so whether the repository or any dependency is shared
 * depends on how the supplied Providers behave.
 */
public final class ReportRepository_Factory implements Factory<ReportRepository> {
  private final Provider<EldaVelRestService> eldaVelRestServiceProvider;

  private final Provider<CommonRestService> commonRestServiceProvider;

  private final Provider<StateDao> stateDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<ReportDao> reportDaoProvider;

  private final Provider<ImageDao> imageDaoProvider;

  private final Provider<DistrictDao> districtDaoProvider;

  private final Provider<RouteDao> routeDaoProvider;

  private final Provider<PreferenceProvider> preferenceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DocsManager> docsManagerProvider;

  /**
   * Stores each Provider as given without calling it, which keeps construction cheap and defers
   * creating dependencies until a repository is requested.
   */
  public ReportRepository_Factory(Provider<EldaVelRestService> eldaVelRestServiceProvider,
      Provider<CommonRestService> commonRestServiceProvider, Provider<StateDao> stateDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<ReportDao> reportDaoProvider,
      Provider<ImageDao> imageDaoProvider, Provider<DistrictDao> districtDaoProvider,
      Provider<RouteDao> routeDaoProvider, Provider<PreferenceProvider> preferenceProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<DocsManager> docsManagerProvider) {
    this.eldaVelRestServiceProvider = eldaVelRestServiceProvider;
    this.commonRestServiceProvider = commonRestServiceProvider;
    this.stateDaoProvider = stateDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.reportDaoProvider = reportDaoProvider;
    this.imageDaoProvider = imageDaoProvider;
    this.districtDaoProvider = districtDaoProvider;
    this.routeDaoProvider = routeDaoProvider;
    this.preferenceProvider = preferenceProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.docsManagerProvider = docsManagerProvider;
  }

  @Override
  public ReportRepository get() {
    // Java evaluates these arguments left to right, so the providers are called in field order. If
    // one throws, the later ones are never called and no repository is built.
    return newInstance(eldaVelRestServiceProvider.get(), commonRestServiceProvider.get(), stateDaoProvider.get(), categoryDaoProvider.get(), reportDaoProvider.get(), imageDaoProvider.get(), districtDaoProvider.get(), routeDaoProvider.get(), preferenceProvider.get(), contextProvider.get(), gsonProvider.get(), docsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the twelve Providers in the same order.
   */
  public static ReportRepository_Factory create(
      Provider<EldaVelRestService> eldaVelRestServiceProvider,
      Provider<CommonRestService> commonRestServiceProvider, Provider<StateDao> stateDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<ReportDao> reportDaoProvider,
      Provider<ImageDao> imageDaoProvider, Provider<DistrictDao> districtDaoProvider,
      Provider<RouteDao> routeDaoProvider, Provider<PreferenceProvider> preferenceProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<DocsManager> docsManagerProvider) {
    return new ReportRepository_Factory(eldaVelRestServiceProvider, commonRestServiceProvider, stateDaoProvider, categoryDaoProvider, reportDaoProvider, imageDaoProvider, districtDaoProvider, routeDaoProvider, preferenceProvider, contextProvider, gsonProvider, docsManagerProvider);
  }

  /**
   * All twelve parameter types differ, so swapping two arguments here or in get() fails to compile
   * rather than wiring the wrong dependency. A new constructor parameter must be added to this
   * signature, get(), create() and the constructor alike.
   */
  public static ReportRepository newInstance(EldaVelRestService eldaVelRestService,
      CommonRestService commonRestService, StateDao stateDao, CategoryDao categoryDao,
      ReportDao reportDao, ImageDao imageDao, DistrictDao districtDao, RouteDao routeDao,
      PreferenceProvider preferenceProvider, Context context, Gson gson,
      DocsManager docsManager) {
    return new ReportRepository(eldaVelRestService, commonRestService, stateDao, categoryDao, reportDao, imageDao, districtDao, routeDao, preferenceProvider, context, gson, docsManager);
  }
}
