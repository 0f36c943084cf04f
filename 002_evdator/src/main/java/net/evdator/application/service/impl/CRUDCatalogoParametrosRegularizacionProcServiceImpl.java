/*
 * Service for CatParRegProc catalogue rows that passes CRUD and query-by-example calls to one
 * Spring-injected DAO. Saving is the only step with logic of its own: it checks for a duplicate
 * first, then inserts, revives a soft-deleted row by resetting its eliminado flag, or refuses.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoParametrosRegularizacionProcDAO;
import net.evdator.application.integration.entity.CatParRegProc;
import net.evdator.application.service.CRUDCatalogoParametrosRegularizacionProcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoParametrosRegularizacionProcServiceImpl implements
		CRUDCatalogoParametrosRegularizacionProcService {

	@Autowired
	@Qualifier("crudCatalogoParametrosRegularizacionProcDAO")
	private ICatalogoParametrosRegularizacionProcDAO crudCatalogoParametrosRegularizacionProcDAO;

	/**
	 * Unlike the other write methods in these services, this passes on the DAO's own boolean
	 * result.
	 */
	public boolean deleteCatParRegProc(CatParRegProc catparregproc) {
		return crudCatalogoParametrosRegularizacionProcDAO
				.deleteCatParRegProc(catparregproc);
	}

	public List<CatParRegProc> findCatParRegProcs() {
		List<CatParRegProc> catparregprocs = crudCatalogoParametrosRegularizacionProcDAO
				.findAllCatParRegProc();
		return catparregprocs;
	}

	/**
	 * Worked cases: no duplicate gives a save and true; a duplicate whose stored eliminado is "1"
	 * is set to "0" and updated, giving true; a duplicate with any other eliminado value writes
	 * nothing and gives false. The incoming entity's fields are not copied onto the revived row.
	 */
	public boolean saveCatParRegProc(CatParRegProc catparregproc) {
		boolean validate = crudCatalogoParametrosRegularizacionProcDAO
				.findDuplicate(catparregproc);
		if (validate) {
			// When findDuplicate reported true, this lookup must return a row with a non-null
			// eliminado, or the equals call below throws NullPointerException.
			CatParRegProc eliminado = crudCatalogoParametrosRegularizacionProcDAO.getEliminated(catparregproc);
			if (eliminado.getEliminado().equals("1")) {
				eliminado.setEliminado("0");
				crudCatalogoParametrosRegularizacionProcDAO
				.update(eliminado);
				validate = true;
			} else {
				validate = false;
			}
		} else {
			crudCatalogoParametrosRegularizacionProcDAO.save(catparregproc);
			validate = true;
		}
		return validate;
	}

	public CatParRegProc findCatParRegProcById(Integer id) {
		return crudCatalogoParametrosRegularizacionProcDAO
				.findByIdCatParRegProc(id);
	}

	public boolean updateCatParRegProc(CatParRegProc catparregproc) {
		crudCatalogoParametrosRegularizacionProcDAO.update(catparregproc);
		return true;
	}

	/**
	 * The DAO returns List<Object>, so each element is cast; an element that is not a
	 * CatParRegProc throws ClassCastException.
	 */
	public List<CatParRegProc> findCatParRegProc(CatParRegProc entity) {
		List<Object> objetos = crudCatalogoParametrosRegularizacionProcDAO
				.findByExample(entity);
		List<CatParRegProc> catparregprocs = new ArrayList<CatParRegProc>();
		CatParRegProc entidad = new CatParRegProc();
		for (Object objeto : objetos) {
			entidad = (CatParRegProc) objeto;
			catparregprocs.add(entidad);
		}
		return catparregprocs;
	}
}
