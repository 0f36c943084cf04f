/*
 * Declares the CatParRegProc operations that the local and remote views share: list all, get one
 * by Integer id, get a list from an entity argument, and boolean-returning save, update and
 * delete.
 */
package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatParRegProc;

public interface CRUDCatalogoParametrosRegularizacionProcBean {

	public List<CatParRegProc> findCatParRegProcs();
	
	public boolean saveCatParRegProc(CatParRegProc catparregproc);
	
	public boolean deleteCatParRegProc(CatParRegProc catparregproc);
	
	public List<CatParRegProc> findCatParRegProc(CatParRegProc catparregproc);
	
	public CatParRegProc findCatParRegProcById(Integer id_para);
	
	public boolean updateCatParRegProc(CatParRegProc catparregproc);
	
}
