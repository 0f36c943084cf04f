/*
 * Registers a received loan request and answers the lookups used around it. registraRecepcion
 * checks the loan type, the holder and the post (plaza). From the post's paying office it takes
 * the delegation, then an administrative unit, either from the special-branch catalog or by state
 * and delegation. It then takes the first office of that unit, and only when all of these are
 * present does it store a CreditoSol, link it to the post through CredSolPlaza and write a log
 * entry. The folio methods share solicitudesDelFolio, a query by example on the folio number, and
 * the search methods build example objects for the DAOs. Spring injects every DAO by qualifier,
 * and three of them also have setters.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoNombramientoDAO;
import net.evdator.application.integration.dao.ICatalogoOficinasDAO;
import net.evdator.application.integration.dao.ICatalogoRamosEspecialesDAO;
import net.evdator.application.integration.dao.ICatalogoTipoPrestamoDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoDAO;
import net.evdator.application.integration.dao.ICreditoSolicitadoPlazaDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IPlazaDAO;
import net.evdator.application.integration.entity.CatDelegacion;
import net.evdator.application.integration.entity.CatDelegacionId;
import net.evdator.application.integration.entity.CatEntidadFed;
import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.CatOficina;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatRamoEspecial;
import net.evdator.application.integration.entity.CatTipoPrestamo;
import net.evdator.application.integration.entity.CatUnidadAdmin;
import net.evdator.application.integration.entity.CredSolPlaza;
import net.evdator.application.integration.entity.CredSolPlazaId;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.application.service.RecepcionSolicitudesService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.application.vo.DataUserVO;
import net.evdator.application.vo.FolioVO;
import net.evdator.application.vo.ObjetoFolioVO;
import net.evdator.application.vo.SolicitudVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementa la interface {@link RecepcionSolicitudesService}.
 * 
 */
public class RecepcionSolicitudesServiceImpl implements
		RecepcionSolicitudesService {

	/**
	 * Stores requests in registraRecepcion and finds them by folio for the folio methods.
	 */
	@Autowired
	@Qualifier("creditoSolicitadoDAO")
	private ICreditoSolicitadoDAO creditoSolicitadoDAO;

	@Autowired
	@Qualifier("creditoSolicitadoPlazaDAO")
	private ICreditoSolicitadoPlazaDAO creditoSolicitadoPlazaDAO;

	/**
	 * Queried in registraRecepcion with the nombramiento id of the post.
	 */
	@Autowired
	@Qualifier("crudCatalogoNombramientoDAO")
	private ICatalogoNombramientoDAO crudCatalogoNombramientoDAO;

	@Autowired
	@Qualifier("derechohabienteDAO")
	private IDerechohabienteDAO derechohabienteDAO;

	@Autowired
	@Qualifier("crudCatalogoTipoPrestamoDAO")
	private ICatalogoTipoPrestamoDAO crudCatalogoTipoPrestamoDAO;

	@Autowired
	@Qualifier("plazaDAO")
	private IPlazaDAO plazaDAO;
        

	@Autowired
	@Qualifier("crudCatalogoRamosEspecialesDAO")
	private ICatalogoRamosEspecialesDAO crudCatalogoRamosEspecialesDAO;

	/**
	 * Used only when the special-branch catalog has no entry for the paying office.
	 */
	@Autowired
	@Qualifier("crudCatalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO crudCatalogoUnidadAdministrativaDAO;

	@Autowired
	@Qualifier("crudCatalogoOficinasDAO")
	private ICatalogoOficinasDAO crudCatalogoOficinasDAO;

	/**
	 * Constructor del objeto.
	 */
	public RecepcionSolicitudesServiceImpl() {

	}

	/**
	 * Sets the Credito Solicitado Data Access Object.
	 * 
	 * @param creditoSolicitadoDAO
	 *            the creditoSolicitadoDAO to set
	 */
	public void setCreditoSolicitadoDAO(
			ICreditoSolicitadoDAO creditoSolicitadoDAO) {
		this.creditoSolicitadoDAO = creditoSolicitadoDAO;
	}

	/**
	 * Establece el objeto para ejecutar las operaciones relacionadas al
	 * objeto Derechohabiente.
	 * 
	 * @param derechohabienteDAO
	 *            El objeto a establecer.
	 */
	public void setDerechohabienteDAO(IDerechohabienteDAO derechohabienteDAO) {
		this.derechohabienteDAO = derechohabienteDAO;
	}

	/**
	 * Establece el objeto para ejecutar las operaciones relacionadas al objeto
	 * CatTipoPrestamo.
	 * 
	 * @param crudCatalogoTipoPrestamoDAO
	 *            El objeto a establecer.
	 */
	public void setCrudCatalogoTipoPrestamoDAO(
			ICatalogoTipoPrestamoDAO crudCatalogoTipoPrestamoDAO) {
		this.crudCatalogoTipoPrestamoDAO = crudCatalogoTipoPrestamoDAO;
	}

	/**
	 * Returns false whenever a required piece is missing: a loan type, holder or post whose id is
	 * not positive, a post without a paying office, delegation or state, no administrative unit,
	 * no office for that unit, or a link that is not stored. A nombramiento that is not found is
	 * not an error; it is just left unset.
	 */
	@Override
	public boolean registraRecepcion(SolicitudVO solicitud,
			ClientInfoVO clientInfo, CatTipoPrestamo catTipoPrestamo,
			DataUserVO dataUser, Derechohabiente derechohabiente, Plaza plaza) {

		// datos a registrar de solicitud de credito
		CreditoSol credito = new CreditoSol();
		// The link's composite key is filled in two steps: the post id now, and the request id
		// only after the request is stored.
		CredSolPlaza credSolPlaza = new CredSolPlaza();
		CredSolPlazaId credSolPlazaId = new CredSolPlazaId();

		// One reading of the clock supplies the year, the request date and the reception date, so
		// all three agree.
		Calendar anio = new GregorianCalendar();
		// booleano para regresar el estatus
		boolean resultado = true;

		// Each missing piece sets resultado to false in its else branch, and nothing is stored in
		// that case.
		if (catTipoPrestamo != null
				&& catTipoPrestamo.getIdCatTipoPrestamo() > 0) {

			// Asignar valor al objeto a guardar (catTipoPrestamo)
			credito.setCatTipoPrestamo(catTipoPrestamo);

			if (derechohabiente != null && derechohabiente.getNumRenrivan() > 0) {

				credito.setDerechohabiente(derechohabiente);

				if (plaza != null && plaza.getIdPlaza() > 0) {

					credSolPlaza.setPlaza(plaza);

					credSolPlazaId.setIdPlaza(plaza.getIdPlaza());

					if (plaza.getCatTNombramient() != null
							&& plaza.getCatTNombramient().getIdCatTNombramient() != null
							&& plaza.getCatTNombramient().getIdCatTNombramient() > 0) {

						CatNombramiento catNombramiento = new CatNombramiento();

						// The post's nombramiento id is matched against idNombramientoAv, and only
						// the first match is used.
						catNombramiento.setIdNombramientoAv(plaza.getCatTNombramient().getIdCatTNombramient());

						List<Object> listCatNombramiento = this.crudCatalogoNombramientoDAO.findByExample(catNombramiento);

						if (listCatNombramiento != null
								&& !listCatNombramiento.isEmpty()) {

							catNombramiento = (CatNombramiento) listCatNombramiento.get(0);

							credito.setCatNombramiento(catNombramiento);

						}

					}

					// The delegation is set on credito before the state check, but credito is
					// stored only if every later step succeeds.
					if (plaza.getCatPagaduria() == null) {
						resultado = false;
					} else if (plaza.getCatPagaduria().getCatDelegacion() == null) {
						resultado = false;
					} else {
						credito.setCatDelegacion(plaza.getCatPagaduria().getCatDelegacion());

						if (plaza.getCatPagaduria().getCatDelegacion().getCatEntidadFed() == null) {
							resultado = false;
						} else {

							CatRamoEspecial catRamoEspecial = new CatRamoEspecial();
							CatUnidadAdmin catUnidadAdmin = null;

							catRamoEspecial.setCatPagaduria(plaza.getCatPagaduria());

							// A special-branch entry for the paying office decides the unit. Only
							// without one is the unit looked up by state id and delegation id.
							List<Object> listCatRamoEspecial = this.crudCatalogoRamosEspecialesDAO.findByExample(catRamoEspecial);

							boolean ua = false;

							if (listCatRamoEspecial != null
									&& listCatRamoEspecial.size() > 0) {

								catUnidadAdmin = ((CatRamoEspecial) listCatRamoEspecial.get(0)).getCatUnidadAdmin();
								credito.setCatUnidadAdmin(catUnidadAdmin);
								ua = true;

							} else {

								catUnidadAdmin = this.crudCatalogoUnidadAdministrativaDAO.findByEntidadFedAndDelegacion(plaza.getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed(), plaza.getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion());

								if (catUnidadAdmin != null) {

									credito.setCatUnidadAdmin(catUnidadAdmin);
									ua = true;

								}

							}

							// Having a unit is not enough: ua stays true only if that unit also
							// has an office, and the first one found is used.
							if (ua) {

								CatOficina catOficina = new CatOficina();

								catOficina.setCatUnidadAdmin(catUnidadAdmin);

								List<Object> listCatOficina = this.crudCatalogoOficinasDAO.findByExample(catOficina);

								if (listCatOficina != null
										&& listCatOficina.size() != 0) {
									credito.setCatOficina((CatOficina) listCatOficina.get(0));
								} else {
									ua = false;
								}

							}

							if (ua) {

								// The id is cleared before the merge; the id assigned on storage
								// comes back in creditoBitacora.
								credito.setIdCreditoSol(null);
								credito.setModalidad("F");
								credito.setAnio(anio.get(Calendar.YEAR));
								credito.setFechaSolicitud(anio.getTime());
								credito.setFechaRecepcionSolicitud(anio.getTime());
								// The folio's int value is stored as a double, so folio 1234
								// becomes 1234.0, the same form solicitudesDelFolio queries with.
								credito.setNumeroFolio((double) solicitud.getFolio()
										.intValue());
								credito.setBloqueado("0");
								credito.setEstatus("R");

								// Guarda datos en la tabla de CreditoSol
								CreditoSol creditoBitacora = (CreditoSol) this.creditoSolicitadoDAO.merge(credito);

								System.out.println("Id Credito Solicitado --> "
										+ creditoBitacora.getIdCreditoSol());

								// Guarda datos en la tabla de CredSolPlaza
								if (creditoBitacora != null) {

									credSolPlaza.setCreditoSol(creditoBitacora);

									// The stored request's id completes the link key, which is why
									// the link is saved after the request.
									credSolPlazaId.setIdCreditoSol(creditoBitacora.getIdCreditoSol());

									credSolPlaza.setId(credSolPlazaId);

									System.out.println("Plaza --> "
											+ credSolPlazaId.getIdPlaza()
											+ " | Credito Sol --> "
											+ credSolPlazaId.getIdCreditoSol());

									CredSolPlaza creditoPlaza = (CredSolPlaza) this.creditoSolicitadoPlazaDAO.merge(credSolPlaza);

									if (creditoPlaza != null) {

										// Reached only when the link is stored. The entry names
										// table CREDITO_SOL and the new request id.
										BitacoraService.getInstance().registrarBitacora(1, 8, creditoBitacora.getIdCreditoSol(), "CREDITO_SOL", clientInfo);

									} else {
										// The request stored above stays stored, but the method
										// reports false.
										resultado = false;
									}

								}

							} else {
								resultado = false;
							}

						}

					}

				} else {
					resultado = false;
				}
			} else {
				resultado = false;
			}
		} else {
			resultado = false;
		}

		return resultado;

	}

	/**
	 * A folio that a request already holds is not available (0); a free folio answers the
	 * tipo_presupuesto from llenado, which sets it to 1 for every folio.
	 */
	@Override
	public Integer verificarFolioDisponible(int numFolio) {
		// Regresa el tipo de presupuesto del folio
		int resultado = 0;
		
		// Any request holding the folio makes it unavailable: a held folio returns 0, and a free
		// one returns 1 from llenado.
		if (!solicitudesDelFolio(numFolio).isEmpty()) {
			return resultado;
		}
		
		ObjetoFolioVO foliovo = llenado(numFolio);
		
		resultado = foliovo.getTipo_presupuesto(); 
		return resultado;
	}

	/**
	 * The folio's request: its holder, folio and loan type (the first request holding the folio);
	 * an empty FolioVO when no request holds it. A request carries no budget type, so
	 * catTipoPresto stays null.
	 */
	@Override
	public FolioVO consultarInformacionFolio(int numFolio) {
		FolioVO folio = new FolioVO();

		List<CreditoSol> solicitudes = solicitudesDelFolio(numFolio);
		if (!solicitudes.isEmpty()) {
			CreditoSol solicitud = solicitudes.get(0);
			// The holder is read through the request, so a request without a Derechohabiente
			// throws NullPointerException here.
			folio.setNumRenrivan(solicitud.getDerechohabiente().getNumRenrivan());
			folio.setFolioActual(solicitud.getNumeroFolio());
			folio.setCatTipoPrestamo(solicitud.getCatTipoPrestamo());
		}

		return folio;
	}

	/** The requests that hold the folio. */
	private List<CreditoSol> solicitudesDelFolio(int numFolio) {
		// Only the folio number is set, as a double in the same form registraRecepcion stores, so
		// a folio written there is found by the same number.
		CreditoSol ejemplo = new CreditoSol();
		ejemplo.setNumeroFolio((double) numFolio);
		return this.creditoSolicitadoDAO.findByExample(ejemplo);
	}

	@Override
	public List<Derechohabiente> buscaRfc(String rfc) {
		// Only the RFC is set on the example, and the DAO's list is returned as it is.
		Derechohabiente derechohabiente = new Derechohabiente();

		derechohabiente.setRfc(rfc);

		List<Derechohabiente> objetos = this.derechohabienteDAO
				.findByExample(derechohabiente);

		return objetos;
	}

	@Override
	public List<Plaza> buscaPlaza(int num_renrivan) {
		// The example holds only the holder's number, on a new Derechohabiente attached to the
		// post.
		Plaza plaza = new Plaza();
		Derechohabiente derechohabiente = new Derechohabiente();
		
		derechohabiente.setNumRenrivan(num_renrivan);
		
		plaza.setDerechohabiente(derechohabiente);
		
		List<Plaza> objetos = this.plazaDAO.findByExample(plaza);
		
		return objetos;
	}
	
	/**
	 * Narrows buscaPlaza to the user's delegation. The example key carries the delegation id and
	 * the entity id, the latter once as a string in CatDelegacionId and once as the CatEntidadFed
	 * id.
	 */
	public List<Plaza> buscaPlaza(int num_renrivan,DataUserVO dataUserVO) {
		Plaza plaza = new Plaza();
		CatPagaduria catPagaduria = new CatPagaduria();
		CatDelegacion catDelegacion = new CatDelegacion();
		CatDelegacionId id = new CatDelegacionId();
		CatEntidadFed catEntidadFed = new CatEntidadFed();
		
		id.setIdCatDelegacion(dataUserVO.getIdDelegacion());
		id.setIdCatEntidadFed(""+dataUserVO.getIdEntidad());
		catDelegacion.setId(id);
		
		catPagaduria.setCatDelegacion(catDelegacion);
		
		catEntidadFed.setIdCatEntidadFed(dataUserVO.getIdEntidad());
		
		catDelegacion.setCatEntidadFed(catEntidadFed);
		

		Derechohabiente derechohabiente = new Derechohabiente();
		
		derechohabiente.setNumRenrivan(num_renrivan);
		
		plaza.setDerechohabiente(derechohabiente);
		plaza.setCatPagaduria(catPagaduria);
		
		List<Plaza> objetos = this.plazaDAO.findByExample(plaza);
		
		return objetos;
	}

	@Override
	public List<CatTipoPrestamo> findAllCatTipoPrestamo() {
		// Each catalog row is copied into a new CatTipoPrestamo holding only the id, description,
		// authorization and cancellation codes and the deleted flag, so changes to the returned
		// objects do not touch the DAO's instances.
		List<CatTipoPrestamo> retVal = new ArrayList<CatTipoPrestamo>();

		for (CatTipoPrestamo relEntity : this.crudCatalogoTipoPrestamoDAO
				.findAllCatTipoPrestamo()) {
			retVal.add(new CatTipoPrestamo(relEntity
					.getIdCatTipoPrestamo(), relEntity.getDescripcion(), relEntity
					.getCodigoAutorizacion(), relEntity.getCodigoCancelacion(),
					relEntity.getEliminado()));
		}

		return retVal;
	}
	
	
	/**
	 * Sets the given folio number and fixed values for every other field without reading any DAO,
	 * so every free folio gets tipo_presupuesto 1.
	 */
	public ObjetoFolioVO llenado(int numFolio){
		
		ObjetoFolioVO objfolio=new ObjetoFolioVO();
		
		objfolio.setNumero_Folio(numFolio);
		objfolio.setTipo_presupuesto(1);
		objfolio.setAnio_vigente_folio(2009);
		objfolio.setClave_afectacion_presupuestal(1);
		objfolio.setClave_tipo_de_credito(1);
		objfolio.setDelegacion(1);
		objfolio.setEntidad("1");
		objfolio.setMes(1);
		objfolio.setNombramiento(1);
		objfolio.setRamo(1);
		objfolio.setUnidad_Administrativa(1);
		
		
		return objfolio;
		
	}
}
