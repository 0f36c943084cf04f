/*
 * Declares the operations on CatParRegProc catalog records. It has a no-argument list query,
 * lookups by entity instance or Integer id, and save, delete and update calls that report a
 * boolean.
 */
package net.evdator.application.service;

import java.util.List;

import net.evdator.application.integration.entity.CatParRegProc;

public interface CRUDCatalogoParametrosRegularizacionProcService {
	
	public List<CatParRegProc> findCatParRegProcs();
	
	public boolean saveCatParRegProc(CatParRegProc catParRegProc);
	
	public List<CatParRegProc> findCatParRegProc(CatParRegProc catParRegProc);
	
	public boolean deleteCatParRegProc(CatParRegProc catParRegProc);

	public CatParRegProc findCatParRegProcById(Integer id);

	public boolean updateCatParRegProc(CatParRegProc catParRegProc);

}
