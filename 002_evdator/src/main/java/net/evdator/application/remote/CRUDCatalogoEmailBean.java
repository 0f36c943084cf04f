/*
 * Declares the CatEmail catalog contract: list all, fetch one by key, search with an entity
 * argument, and save, update or delete, each write returning a boolean.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatEmail;
import net.evdator.application.integration.entity.CatEmailId;

public interface CRUDCatalogoEmailBean {

	List<CatEmail> findCatEmails();

	boolean saveCatEmail(CatEmail catEmail);

	boolean deleteCatEmail(CatEmail catEmail);

	List<CatEmail> findCatEmail(CatEmail catEmail);

	/**
	 * The key here is a CatEmailId object rather than an Integer, and getAllCatEmailIdVO returns
	 * that same key type instead of a VO class.
	 */
	CatEmail findCatEmailById(CatEmailId id);

	boolean updateCatEmail(CatEmail catEmail);

	List<CatEmailId> getAllCatEmailIdVO();

}
