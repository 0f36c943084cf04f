/*
 * Forwards CatMotCanPago catalogue calls to its DAO, and delete, save and update always return
 * true. Save checks for existing matches through findDuplicate. With none it inserts; otherwise it
 * rewrites the first match instead of adding another row.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionPagoDAO;
import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.service.CRUDCatalogoMotivoCancelacionPagoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoMotivoCancelacionPagoServiceImpl implements
		CRUDCatalogoMotivoCancelacionPagoService {

	@Autowired
	@Qualifier("crudCatalogoMotivoCancelacionPagoDAO")
	private ICatalogoMotivoCancelacionPagoDAO crudCatalogoMotivoCancelacionPagoDAO;

	@Override
	public boolean deleteCatMotCanPago(CatMotCanPago catmotcanpago) {
		crudCatalogoMotivoCancelacionPagoDAO.deleteCatMotCanPago(catmotcanpago);
		return true;
	}

	@Override
	public List<CatMotCanPago> findCatMotCanPagos() {
		List<CatMotCanPago> catmotcanpagos = crudCatalogoMotivoCancelacionPagoDAO
				.findAllCatMotCanPago();
		return catmotcanpagos;
	}

	@Override
	public boolean saveCatMotCanPago(CatMotCanPago catmotcanpago) {
		// Here findDuplicate returns a list, not a boolean, and only its first element is used
		// when several come back.
		List<CatMotCanPago> duplicado = crudCatalogoMotivoCancelacionPagoDAO.findDuplicate(catmotcanpago);
		if (duplicado.isEmpty()){
			crudCatalogoMotivoCancelacionPagoDAO.save(catmotcanpago);
			return true;
		}else{
		
			// The stored row keeps its own identity and receives only the new descripcion and
			// eliminado "0" before being written with update. With two matches, for example, only
			// duplicado.get(0) changes.
			CatMotCanPago actualizar = duplicado.get(0);
			
			actualizar.setDescripcion(catmotcanpago.getDescripcion());
			actualizar.setEliminado("0");
			
			crudCatalogoMotivoCancelacionPagoDAO.update(actualizar);
			return true;
		
		
		}
		
	}

	@Override
	public CatMotCanPago findCatMotCanPagoById(Integer id) {
		return crudCatalogoMotivoCancelacionPagoDAO.findByIdCatMotCanPago(id);
	}

	@Override
	public boolean updateCatMotCanPago(CatMotCanPago catmotcanpago) {
		crudCatalogoMotivoCancelacionPagoDAO.update(catmotcanpago);
		return true;
	}

	@Override
	public List<CatMotCanPago> findCatMotCanPago(CatMotCanPago entity) {
		List<Object> objetos = crudCatalogoMotivoCancelacionPagoDAO.findByExample(entity);
		List<CatMotCanPago> catmotcanpagos = new ArrayList<CatMotCanPago>();
		// Each untyped result is cast to CatMotCanPago, and another type raises
		// ClassCastException.
		for (final Object objeto : objetos){
		    CatMotCanPago entidad = new CatMotCanPago();
			entidad = ((CatMotCanPago)objeto);
			catmotcanpagos.add(entidad);
		}
		return catmotcanpagos;
	}

}
