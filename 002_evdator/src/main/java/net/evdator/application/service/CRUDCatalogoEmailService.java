/*
 * Defines the CatEmail catalog contract, keyed by a CatEmailId object rather than an Integer, with
 * a list, a list-returning find, save, update, delete and one getAll lookup.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatEmail;
import net.evdator.application.integration.entity.CatEmailId;

public interface CRUDCatalogoEmailService {


    public List<CatEmail> findCatEmails();

	public boolean saveCatEmail(CatEmail catEmail);

	public List<CatEmail> findCatEmail(CatEmail catEmail);

	public boolean deleteCatEmail(CatEmail catEmail);

	public CatEmail findCatEmailById(CatEmailId id);

	public boolean updateCatEmail(CatEmail catEmail);

	/**
	 * Despite the VO suffix in its name, this returns a list of CatEmailId key objects rather than
	 * a VO type.
	 */
	List<CatEmailId> getAllCatEmailIdVO();
}
