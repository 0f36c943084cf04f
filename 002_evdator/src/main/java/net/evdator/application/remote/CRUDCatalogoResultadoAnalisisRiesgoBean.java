package net.evdator.application.remote;

import java.util.List;

import net.evdator.application.integration.entity.CatIndicador;
import net.evdator.application.integration.entity.CatResulARiesgo;

/**
 * CRUD contract for CatResulARiesgo. It also supplies the indicator list, so both views expose
 * that extra method.
 */
public interface CRUDCatalogoResultadoAnalisisRiesgoBean {
	//Reading an Entity
	public List<CatResulARiesgo> findCatResulARiesgos();
	
	//Creating an Entity
	public boolean saveCatResulARiesgo(CatResulARiesgo catResulARiesgo);
	
	//Deleting an Entity
	public boolean deleteCatResulARiesgo(CatResulARiesgo catResulARiesgo);
	
	//Find an Entity
    public List<CatResulARiesgo> findCatResulARiesgo(CatResulARiesgo catResulARiesgo);
    
    //Find an Entity
    public CatResulARiesgo findCatResulARiesgoById(Integer clvResultado);

	
	//Update an Entity
	public boolean updateCatResulARiesgo(CatResulARiesgo catResulARiesgo);
	
	/**
	 * Returns CatIndicador entities, not value objects, despite the VO suffix in its name.
	 */
	public List<CatIndicador> getAllCatIndicadorVO();

}
