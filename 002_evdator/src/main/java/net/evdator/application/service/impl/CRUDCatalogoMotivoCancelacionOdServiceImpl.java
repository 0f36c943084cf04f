/*
 * Forwards CatMotivoCanOd catalogue calls to its DAO, and delete and update always return true.
 * Save is the one method with logic. The DAO's findDuplicate answer picks between a plain save and
 * a scan of all rows for one with the same idMotivoCanOd, which is then updated in place.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoMotivoCancelacionOdDAO;
import net.evdator.application.integration.entity.CatMotivoCanOd;
import net.evdator.application.service.CRUDCatalogoMotivoCancelacionOdService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CRUDCatalogoMotivoCancelacionOdServiceImpl implements
		CRUDCatalogoMotivoCancelacionOdService {

	@Autowired
	@Qualifier("crudCatalogoMotivoCancelacionOdDAO")
	private ICatalogoMotivoCancelacionOdDAO crudCatalogoMotivoCancelacionOdDAO;

	@Override
	public boolean deleteCatMotivoCanOd(CatMotivoCanOd catmotivocanod) {
		crudCatalogoMotivoCancelacionOdDAO.deleteCatMotivoCanOd(catmotivocanod);
		return true;
	}

	@Override
	public List<CatMotivoCanOd> findCatMotivoCanOds() {
		List<CatMotivoCanOd> catmotivocanods = crudCatalogoMotivoCancelacionOdDAO.findAllCatMotivoCanOd();
		return catmotivocanods;
	}

	@Override
	public boolean saveCatMotivoCanOd(CatMotivoCanOd catmotivocanod) {
		boolean duplicado = crudCatalogoMotivoCancelacionOdDAO.findDuplicate(catmotivocanod);
		boolean retVal = false;
		CatMotivoCanOd find = new CatMotivoCanOd();
		find.setIdMotivoCanOd(catmotivocanod.getIdMotivoCanOd());
		List<Object> objetos = new ArrayList<Object>();
		Object objeto;
		
		if (duplicado) {
			
			// When findDuplicate is true, the entity is saved as given and true is returned at
			// once.
			crudCatalogoMotivoCancelacionOdDAO.save(catmotivocanod);
			retVal = true;
			return retVal;
		} else {
			try {
				// findAll is called with an empty int array, and every returned row is cast to
				// CatMotivoCanOd.
				objetos = crudCatalogoMotivoCancelacionOdDAO.findAll(new int[] {});
				Iterator iterator = objetos.iterator();
				while (iterator.hasNext()) {
					objeto = iterator.next();
					find = (CatMotivoCanOd) objeto;
					// Rows are matched by idMotivoCanOd via compareTo. For example, input id 7
					// matches the stored row with id 7, which gets eliminado "0" and the input's
					// descripcion, is updated, and ends the loop with true. With no match, retVal
					// stays false.
					if (find.getIdMotivoCanOd().compareTo(catmotivocanod.getIdMotivoCanOd()) == 0) {
						find.setEliminado("0");
						find.setDescripcion(catmotivocanod.getDescripcion());
					    crudCatalogoMotivoCancelacionOdDAO.update(find);
						retVal = true;
						break;
					}
				}
			} catch(IndexOutOfBoundsException ex) {
				retVal = false;
				System.out.println(ex);
			}
		}
		return retVal;
	}

	@Override
	public CatMotivoCanOd findCatMotivoCanOdById(Integer id) {
		return crudCatalogoMotivoCancelacionOdDAO.findByIdCatMotivoCanOd(id);
	}

	@Override
	public boolean updateCatMotivoCanOd(CatMotivoCanOd catmotivocanod) {
		crudCatalogoMotivoCancelacionOdDAO.update(catmotivocanod);
		return true;
	}

	@Override
	public List<CatMotivoCanOd> findCatMotivoCanOd(CatMotivoCanOd entity) {
		List<Object> objetos = crudCatalogoMotivoCancelacionOdDAO.findByExample(entity);
		List<CatMotivoCanOd> catmotivocanods = new ArrayList<CatMotivoCanOd>();
		for (final Object objeto : objetos){
		    CatMotivoCanOd entidad = new CatMotivoCanOd();
			entidad = ((CatMotivoCanOd)objeto);
			catmotivocanods.add(entidad);
		}
		return catmotivocanods;
	}

}
