/*
 * Manages which activities are assigned to a user and builds the user's summary view.
 * addUserActivity rejects an activity the user already holds, saves a new assignment row carrying
 * the VO's delegation, pagaduría and oficinas centrales flag, and then pushes that flag to the
 * user. getUserInfo fills a CatalogoUsuariosActividadVO with delegation and pagaduría descriptions
 * looked up by example and with the list from getUserActivities. It derives the oficinas centrales
 * flag from that list.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoDelegacionesDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICatalogoUsuariosActividadDAO;
import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.service.CatalogoUsuariosActividadService;
import net.evdator.application.vo.CatalogoUsuariosActividadVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class CatalogoUsuariosActividadServiceImpl implements CatalogoUsuariosActividadService{
	
	@Autowired
	@Qualifier(value="catalogoUsuariosActividadDAO")
	ICatalogoUsuariosActividadDAO catalogoUsuariosActividadDAO;

	
	@Autowired
	@Qualifier(value="CatalogoDelegacionesDAO")
	private ICatalogoDelegacionesDAO catalogoDelegacionesDAO;
	
	@Autowired
	@Qualifier(value="crudCatalogoRamosPagaduriasDAO")
	private ICatalogoRamosPagaduriasDAO catalogoRamosPagaduriasDAO;

	/**
	 * Requires the VO to hold a CatUsActividad with the user id and a non-null oficinas centrales
	 * Boolean; getActividadesDisponibles is read as the single activity id to add.
	 */
	@Override
	public void addUserActivity(
			CatalogoUsuariosActividadVO catalogoUsuariosActividadVO) {
		
		List<CatUsActividad> currentActivities = catalogoUsuariosActividadDAO.getUserActivities(catalogoUsuariosActividadVO.getCatUsActividad().getIdUsuario());
		for(CatUsActividad catUsActividad : currentActivities){
			// Checking the existing rows first keeps a user from holding the same activity twice;
			// a match throws the exception created for code 2147 before anything is written.
			if(catUsActividad.getCatActividad().getIdCatActividad().intValue() == catalogoUsuariosActividadVO.getActividadesDisponibles()){
				throw ExceptionFactory.getInstance().createException(2147);
			}
		}
		
		// The flag is stored as the text "1" or "0"; a null Boolean fails here with a
		// NullPointerException.
		String oficinasCentrales = catalogoUsuariosActividadVO.getOficinasCentrales().booleanValue() ? "1" : "0";
				
		CatUsActividad catUsActividad = new CatUsActividad();
		// Only the id is set, so the new row points at an existing activity by its key.
		CatActividad catActividad = new CatActividad();
		catActividad.setIdCatActividad(catalogoUsuariosActividadVO.getActividadesDisponibles());
		
		catUsActividad.setIdCatUsActividad(0);
		catUsActividad.setIdUsuario(catalogoUsuariosActividadVO.getCatUsActividad().getIdUsuario());
		catUsActividad.setCatActividad(catActividad);
		catUsActividad.setCatDelegacion(catalogoUsuariosActividadVO.getCatUsActividad().getCatDelegacion());
		catUsActividad.setCatPagaduria(catalogoUsuariosActividadVO.getCatUsActividad().getCatPagaduria());
		catUsActividad.setEliminado("0");
		catUsActividad.setTipoUsuario(oficinasCentrales);
		
		catalogoUsuariosActividadDAO.save(catUsActividad);
		// Runs after save, with the same "1" or "0" value that went into the new row's
		// tipoUsuario.
		catalogoUsuariosActividadDAO.updateUserOficinasCentrales(catUsActividad.getIdUsuario(), oficinasCentrales);
	}

	@Override
	public void deleteUserActivity(Integer idUser, Integer idActividad) {
		catalogoUsuariosActividadDAO.deleteUserActivity(idUser, idActividad);
	}

	/**
	 * Gives a copy of each row's CatActividad with the row's tipoUsuario as tipoActividad, leaving
	 * the catalog entry as it is. getUserInfo reads the oficinas centrales flag from that field.
	 */
	@Override
	public List<CatActividad> getUserActivities(Integer idUser) {
		List<CatActividad> result = new ArrayList<CatActividad>();
		for(CatUsActividad catUsActividad : catalogoUsuariosActividadDAO.getUserActivities(idUser)){
			// Writes each activity id and description to standard output.
			System.out.println("Activiada : " + catUsActividad.getCatActividad().getIdCatActividad() + " - "+ catUsActividad.getCatActividad().getDescripcion());
			CatActividad actividad = catUsActividad.getCatActividad();
			result.add(new CatActividad(actividad.getIdCatActividad(), actividad.getDescripcion(), catUsActividad.getTipoUsuario(), actividad.getEliminado()));
		}
		
		return result;
	}
	@Override
	public CatalogoUsuariosActividadVO getUserInfo(CatUsActividad catUsActividad){
		CatalogoUsuariosActividadVO result = new CatalogoUsuariosActividadVO();
		result.setCatUsActividad(catUsActividad);
		// If the lookup returns several rows, the last description wins; with none, the VO's
		// delegation stays unset.
		for(CatDelegacion delegacion : catalogoDelegacionesDAO.findByExample(catUsActividad.getCatDelegacion())){
			result.setDelegacion(delegacion.getDescripcion());
		}
		// The same rule as the delegation loop applies: the last match wins, and no match leaves
		// the pagaduría unset.
		for(CatPagaduria pagaduria : catalogoRamosPagaduriasDAO.findByExampleCatRamoPagaduria(catUsActividad.getCatPagaduria())){
			result.setPagaduria(pagaduria.getDescripcion());
		}
		result.setActividadesList(getUserActivities(catUsActividad.getIdUsuario()));
		// With no activities, the oficinas centrales flag keeps the VO's default value.
		if(result.getActividadesList().size() > 0)
		{	
			// Only the first activity's tipoActividad is read, so "1" gives true and "0" gives
			// false; a null value there would throw.
			result.setOficinasCentrales(result.getActividadesList().get(0).getTipoActividad().equals("1"));
		}
		return result;
	}
	
	/**
	 * @return the catalogoUsuariosActividadDAO
	 */
	public ICatalogoUsuariosActividadDAO getCatalogoUsuariosActividadDAO() {
		return catalogoUsuariosActividadDAO;
	}

	/**
	 * @param catalogoUsuariosActividadDAO the catalogoUsuariosActividadDAO to set
	 */
	public void setCatalogoUsuariosActividadDAO(
			ICatalogoUsuariosActividadDAO catalogoUsuariosActividadDAO) {
		this.catalogoUsuariosActividadDAO = catalogoUsuariosActividadDAO;
	}

	/**
	 * @return the catalogoDelegacionesDAO
	 */
	public ICatalogoDelegacionesDAO getCatalogoDelegacionesDAO() {
		return catalogoDelegacionesDAO;
	}

	/**
	 * @param catalogoDelegacionesDAO the catalogoDelegacionesDAO to set
	 */
	public void setCatalogoDelegacionesDAO(
			ICatalogoDelegacionesDAO catalogoDelegacionesDAO) {
		this.catalogoDelegacionesDAO = catalogoDelegacionesDAO;
	}

	/**
	 * @return the catalogoRamosPagaduriasDAO
	 */
	public ICatalogoRamosPagaduriasDAO getCatalogoRamosPagaduriasDAO() {
		return catalogoRamosPagaduriasDAO;
	}

	/**
	 * @param catalogoRamosPagaduriasDAO the catalogoRamosPagaduriasDAO to set
	 */
	public void setCatalogoRamosPagaduriasDAO(
			ICatalogoRamosPagaduriasDAO catalogoRamosPagaduriasDAO) {
		this.catalogoRamosPagaduriasDAO = catalogoRamosPagaduriasDAO;
	}
}
