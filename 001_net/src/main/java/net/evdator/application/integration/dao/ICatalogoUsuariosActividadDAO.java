package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.IGenericDao;

/**
 * Unlike the catalog DAOs around it, extends IGenericDao typed with CatUsActividad entities and
 * Integer keys.
 */
public interface ICatalogoUsuariosActividadDAO extends IGenericDao<CatUsActividad, Integer> {
	
	/**
	 * Devuelve todos los regitros de CatUsActividad que coincidan con el id de usuario dado
	 * 
	 * @param idUsuario
	 * @return list<CatUsActividad>
	 */
	public List<CatUsActividad> getUserActivities ( Integer idUsuario );
	
	/**
	 * Elimina los registros que correspondan con el id de usuario y el id de actividad indicados
	 * @param idUsuario
	 * @param idActividad
	 */
	public void deleteUserActivity ( Integer idUsuario, Integer idActividad );
	
	/**
	 * Actualiza el campo oficinas_centrales para todos los registros, o para todos los registros
	 * de un usuario en específico.
	 * 
	 * @param idUsuario.
	 * @param activo.
	 */
	public void updateUserOficinasCentrales ( Integer idUsuario,  String activo );
	
	/**
	 * Devuelve todos los registros de la tabla de actividad por usuario
	 * @return
	 */
	public List<CatUsActividad> findAllCatUsActividad();
	
	/**
	 * Takes both a list of activity ids and a separate Integer numeroActividades.
	 */
	public List<CatUsActividad> getUsuariosByActividades(
			List<Integer> actividades, Integer numeroActividades);

	/**
	 * Selects users from a list of CreditoOtorgado, together with an origin activity and an
	 * activity count.
	 */
	List<CatUsActividad> getUsuariosByCreditos(final List<CreditoOtorgado> creditos, Integer actividadOrigen, Integer numeroActividades);

	List<CatUsActividad> findByExampleCatUsActividad( CatUsActividad catUsActividad );

	List<CatUsActividad> getUserCatPagadurias( final CatUsActividad catUsActividad );

	List<CatUsActividad> getUserCatDelegaciones( final CatUsActividad catUsActividad );

	/**
	 * The cutoff Date is a parameter, so the caller sets the six-month window; the same holds for
	 * the Firme and Comodin variants.
	 */
	List<CatUsActividad> getUsersCatContDistOD(CatUsActividad nuevaActividad, Date sixMonthsAgo);

	List<CatUsActividad> getUsersCatContDistODFirme(CatUsActividad nuevaActividad, Date sixMonthsAgo);

	List<CatUsActividad> getUsersCatContDistODComodin(CatUsActividad nuevaActividad, Date sixMonthsAgo);

}
