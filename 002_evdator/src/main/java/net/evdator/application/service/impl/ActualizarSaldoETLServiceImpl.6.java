package net.evdator.application.service.impl;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoExcepcionDiferimientoDAO;
import net.evdator.application.integration.dao.ICatalogoParametrosGeneralesDAO;
import net.evdator.application.integration.dao.ICatalogoUnidadAdministrativaDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.entity.CatDiferimiento;
import net.evdator.application.integration.entity.CatExcepcionDif;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatParGeneral;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoSol;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.ActualizarSaldoETLService;
import net.evdator.application.vo.Ccrg;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Finds the deferral quincenas for a payroll office and selects current loans whose balance is
 * below the minimum wage for CCRG records.
 */
public class ActualizarSaldoETLServiceImpl implements ActualizarSaldoETLService {

	@Autowired
	@Qualifier("EstatusPrestamoDAO")
	private IEstatusPrestamoDAO estatusPrestamoDAO;

	@Autowired
	@Qualifier("OrdenDescuentoDAO")
	private IOrdenesDescuentoDAO ordenDescuentoDAO;

	@Autowired
	@Qualifier("excepcionDiferimientoDAO")
	private ICatalogoExcepcionDiferimientoDAO excepcionDiferimentoDAO;

	@Autowired
	@Qualifier("diferimientoDAO")
	private ICatalogoDiferimientoDAO diferimientoDAO;

	@Autowired
	@Qualifier("parametrosGeneralesDAO")
	private ICatalogoParametrosGeneralesDAO parametrosGeneralesDAO;

	@Autowired
	@Qualifier("catalogoUnidadAdministrativaDAO")
	private ICatalogoUnidadAdministrativaDAO catalogoUnidadAdministrativaDAO;
	/**
	 * The deferral comes from the first source that has one: the payroll office's exception for
	 * the current quincena, then its ramo's value for the current quincena, then the general
	 * parameter of type "R". If none has a value, error 3001 is thrown.
	 */
	@Override
	public int calcularQuincenasDiferimiento( CatPagaduria catPagaduria,
			CreditoSol creditoSol, boolean pensionado ) {

		// This date is used only to report the quincena in the log message.
		Calendar fecha =  Calendar.getInstance();
		Integer diferimento = this.diferimientoEnCatExcepcioDif( catPagaduria );
		if( diferimento == null ){
			diferimento = diferimientoEnCatDiferimiento( catPagaduria.getCatRamo() );
			if( diferimento == null ){
				diferimento = diferimientoEnCatParGeneral() ;
				if( diferimento == null ){
					Log.info( "No se pudo obtener el diferimiento para el Ramo --> "
							+ catPagaduria.getCatRamo().getIdCatRamo()
							+ " Pagaduria --> " + catPagaduria.getId().getIdCatPagaduria()
							+ " Quincena --> " + Quincena.getQuincena( fecha.getTime() ));
					throw ExceptionFactory.getInstance().createException(3001);
				}
			}
		}
		return diferimento.intValue();
	}

	/**
	 * Returns the deferral of the first match for this payroll office in the current quincena.
	 * Returns null when the DAO returns null or an empty list.
	 */
	public Integer diferimientoEnCatExcepcioDif( CatPagaduria catPagaduria  ){
		Calendar fecha =  Calendar.getInstance();
		CatExcepcionDif catExcepcionDif = new CatExcepcionDif();
		catExcepcionDif.setCatPagaduria( catPagaduria );
		catExcepcionDif.setQuincena( Quincena.getQuincena( fecha.getTime() ) );
		List<CatExcepcionDif> listCatExcepcionDif = excepcionDiferimentoDAO.findByExample( catExcepcionDif );
		if( listCatExcepcionDif != null ){
			if(  listCatExcepcionDif.size() != 0 )
				return listCatExcepcionDif.get( 0 ).getDiferimiento();
		}
		return null;
	}

	/**
	 * Same as the exception lookup, but keyed by ramo and the current quincena.
	 */
	public Integer diferimientoEnCatDiferimiento( CatRamo catRamo ){
		Calendar fecha =  Calendar.getInstance();
		CatDiferimiento catDiferimiento = new CatDiferimiento() ;
		catDiferimiento.setCatRamo(catRamo);
		catDiferimiento.setQuincena(Quincena.getQuincena( fecha.getTime() ));
		List<CatDiferimiento> listCatDiferimiento = diferimientoDAO.findByExample( catDiferimiento );
		if( listCatDiferimiento != null ){
			if( listCatDiferimiento.size() != 0 )
				return listCatDiferimiento.get( 0 ).getDiferimiento();
		}
		return null;
	}

	/**
	 * Not tied to a quincena. Only the first parameter of type "R" is used.
	 */
	public Integer diferimientoEnCatParGeneral(){
		CatParGeneral catParGeneral = new CatParGeneral();
		catParGeneral.setTipoParametro("R");
		List<CatParGeneral> listCatParGeneral = parametrosGeneralesDAO.findByExample( catParGeneral );
		if( listCatParGeneral != null ){
			if( listCatParGeneral.size() != 0 )
				return listCatParGeneral.get( 0 ).getParametro();
		}
		return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void buscarCreditosParaCCRG() {
		// The quincena and year are both read from this one instant, so every cutoff comparison
		// below uses the same date.
		Calendar c = new GregorianCalendar();
		double salarioMinimo = this.obtenerSalarioMinimoVigente();
		int quincenaActual;
		int anioActual;
		quincenaActual = Quincena.getQuincena(c.getTime());
		anioActual = c.get(Calendar.YEAR);
		// The raw cast requires the DAO to return an ArrayList, because the in-place removals
		// below depend on it. Any other List type throws ClassCastException.
		ArrayList<EstatusPrestamo> listEstatusPrestamoVigentes =   (ArrayList)estatusPrestamoDAO.buscarEstatusPrestamosVigentesConSaldoMenorQueSalarioMinimo(salarioMinimo) ;
		// Prints "null" for both a null list and an empty one.
		String tamano = listEstatusPrestamoVigentes == null || listEstatusPrestamoVigentes.isEmpty() ? "null": ""+listEstatusPrestamoVigentes.size();
		System.out.println( "Salario Minimo               --> " + salarioMinimo + "\n"+
							"Quincena Actual              --> " + quincenaActual + "\n"+
							"AÃƒÂ±o Actual                   --> " + anioActual + "\n"+
							"Fecha Actual                 --> " + c.getTime() + "\n"+
							"Lista Prestamos Vigentes (-) --> " + tamano );
		// When no loans are below the minimum wage, only the banner in the else branch is printed.
		if(listEstatusPrestamoVigentes != null && !listEstatusPrestamoVigentes.isEmpty()) {
			System.out.println("\nLista Prestamos Vigentes (-)\n" +
					"id_credito_otorgado\t\t"+
					"id_estatus_pres\t\t" +
					"fecha_estatus\t\t" +
					"anio_final\t\t" +
					"quincena_final\t\t" +
					"capital_real\t\t" +
					"saldo_real");
			for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
				// A missing status date is printed as the text "null" instead of throwing.
				String fecha = listEstatusPrestamoVigentes.get(i).getFechaEstatus() != null ? new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamoVigentes.get(i).getFechaEstatus()).toString() : "null";
				// The real balance is interest plus IVA plus capital, for example 100 + 16 + 900 =
				// 1016.
				double saldoReal =
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getInteresReal() +
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getIvaReal() +
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() ;
				System.out.println(
						""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCatEstatusPres().getIdEstatusPres()+"\t\t"+
						fecha + "\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() +"\t\t"+
						saldoReal
				);
			}
			//Se quitan de la lista de EstatusPrestamos que tienen el Saldo Inferior al salario Minimo aquellos que tienen el plazo vencido
			for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
				// Keeps only loans whose final year and quincena are the current one or later. For
				// example, with the current quincena at 7, a loan ending at quincena 5 of this
				// year is removed and one ending at 7 stays.
				if(listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioFinal() < anioActual) {
					listEstatusPrestamoVigentes.remove(i);
					if(i >= listEstatusPrestamoVigentes.size())
						break;
					// The removal shifts the next element into slot i, so i steps back so the
					// loop's i++ checks that element.
					i--;
				}else if(listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioFinal() == anioActual) {
					if(listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaFinal() < quincenaActual ) {
						listEstatusPrestamoVigentes.remove(i);
						if(i >= listEstatusPrestamoVigentes.size())
							break;
						i--;
					}
				}
			}
			System.out.println("\nLista Prestamos Vigentes (-)" +
			"Sin creditos cuyo plazo haya vencido\n" +
			"id_credito_otorgado\t\t"+
			"id_estatus_pres\t\t" +
			"fecha_estatus\t\t" +
			"anio_inicial\t\t" +
			"quincena_inicial\t\t" +
			"anio_final\t\t" +
			"quincena_final\t\t" +
			"capital_real\t\t" +
			"saldo_real");
			for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
				String fecha = listEstatusPrestamoVigentes.get(i).getFechaEstatus() != null ? new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamoVigentes.get(i).getFechaEstatus()).toString() : "null";
				double saldoReal =
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getInteresReal() +
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getIvaReal() +
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() ;
				System.out.println(
						""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCatEstatusPres().getIdEstatusPres()+"\t\t"+
						fecha + "\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
						listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() +"\t\t"+
						saldoReal
				);
			}

			// Discount orders are queried only if some loans survive the expiry filter.
			if(listEstatusPrestamoVigentes.size() > 0) {
				ArrayList<OrdenDescuento> listOrdenDescuento = (ArrayList)ordenDescuentoDAO.findByExampleCreditosOtorgados(listEstatusPrestamoVigentes);
				//si la lista tiene datos entonces se procede a eliminar los  registros duplicados
				if(listOrdenDescuento != null && !listOrdenDescuento.isEmpty()) {
					// Removes orders that share a credit id, keeping the first one returned by the
					// DAO. After a removal, j steps back because the next element has shifted into
					// slot j.
					for(int i=0;i<listOrdenDescuento.size();i++) {
						for (int j=(i+1);j<listOrdenDescuento.size();j++) {
							if ((j >= listOrdenDescuento.size()))
								break;
							// Ids are compared through intValue() because == on two Integer
							// objects compares references and can fail for equal ids outside the
							// small cached range.
							if(listOrdenDescuento.get(i).getCreditoOtorgado().getIdCreditoOtorgado().intValue() ==  listOrdenDescuento.get(j).getCreditoOtorgado().getIdCreditoOtorgado().intValue()) {
								listOrdenDescuento.remove(j);
								if(j < listOrdenDescuento.size())
									j--;
							}
						}
						if(i >= listOrdenDescuento.size())
							break;
					}

					System.out.println("\nLista Ordenes de Descuento\n" +
							"id_credito_otorgado\t\t" +
							"anio_inicial\t\t" +
							"quincena_inicial\t\t" +
							"anio_fin\t\t" +
							"quincena_fin");
					for(int i=0;i<listOrdenDescuento.size();i++){
						System.out.println(
								""+listOrdenDescuento.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
								listOrdenDescuento.get(i).getAnioInicio().intValue()+"\t\t"+
								listOrdenDescuento.get(i).getQuincenaIni().intValue()+"\t\t"+
								listOrdenDescuento.get(i).getAnioFin().intValue()+"\t\t"+
								listOrdenDescuento.get(i).getQuincenaFin().intValue()
						);
					}

					//Se quitan de la lista de EstatusPrestamos que tienen el Saldo Inferior al salario Minimo aquellos cuya orden de descuento inicia antes de la quincena actual
					for (int i=0;i<listOrdenDescuento.size();i++) {
						// This loop has no braces, so its body is the single if below. A loan is
						// dropped when its order starts in an earlier year, or earlier in the
						// current year. For example, in the current year an order starting at
						// quincena 3 is dropped when the current quincena is 7, while one starting
						// at 7 is kept.
						for (int j=0;j<listEstatusPrestamoVigentes.size();j++)
							if (listOrdenDescuento.get(i).getCreditoOtorgado().getIdCreditoOtorgado().intValue() == listEstatusPrestamoVigentes.get(j).getCreditoOtorgado().getIdCreditoOtorgado().intValue()) {
								// Unboxing getAnioInicio() and getQuincenaIni() throws
								// NullPointerException if either is null.
								if(listOrdenDescuento.get(i).getAnioInicio() < anioActual) {
									listEstatusPrestamoVigentes.remove(j);
									if(j >= listEstatusPrestamoVigentes.size())
										break;
									j--;
								} else if(listOrdenDescuento.get(i).getAnioInicio() == anioActual) {
									if(listOrdenDescuento.get(i).getQuincenaIni() < quincenaActual ) {
										listEstatusPrestamoVigentes.remove(j);
										if(j >= listEstatusPrestamoVigentes.size())
											break;
										j--;
									}
								}
							}
					}

					System.out.println("\nLista Prestamos Vigentes (-)" +
							"Sin orden de descuento\n" +
							"id_credito_otorgado\t\t"+
							"id_estatus_pres\t\t" +
							"fecha_estatus\t\t" +
							"anio_inicial\t\t" +
							"quincena_inicial\t\t" +
							"anio_final\t\t" +
							"quincena_final\t\t" +
							"capital_real\t\t" +
							"saldo_real");
					for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
						String fecha = listEstatusPrestamoVigentes.get(i).getFechaEstatus() != null ? new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamoVigentes.get(i).getFechaEstatus()).toString() : "null";
						double saldoReal =
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getInteresReal() +
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getIvaReal() +
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() ;
						System.out.println(
								""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCatEstatusPres().getIdEstatusPres()+"\t\t"+
								fecha + "\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
								listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() +"\t\t"+
								saldoReal
						);
					}
				}

				System.out.println("\nLista Prestamos Vigentes (-)" +
						"\nid_credito_otorgado\t\t"+
						"id_estatus_pres\t\t" +
						"fecha_estatus\t\t" +
						"anio_inicial\t\t" +
						"quincena_inicial\t\t" +
						"anio_final\t\t" +
						"quincena_final\t\t" +
						"capital_real\t\t" +
						"saldo_real");
				for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
					String fecha = listEstatusPrestamoVigentes.get(i).getFechaEstatus() != null ? new SimpleDateFormat("dd-MM-yyyy").format(listEstatusPrestamoVigentes.get(i).getFechaEstatus()).toString() : "null";
					double saldoReal =
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getInteresReal() +
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getIvaReal() +
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() ;
					System.out.println(
							""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCatEstatusPres().getIdEstatusPres()+"\t\t"+
							fecha + "\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getAnioInicial()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getQuincenaInicial()+"\t\t"+
							listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getSaldo().getCapitalReal() +"\t\t"+
							saldoReal
					);
				}

				// One Ccrg is built for each loan left after both filters.
				if(listEstatusPrestamoVigentes.size() > 0) {
					/*Se crea y se llena un objeto Ccrg por cada prestamo restante*/
					ArrayList<Ccrg> listCcrg = new ArrayList<Ccrg>();
					for (int i=0;i<listEstatusPrestamoVigentes.size();i++) {
						Ccrg ccrg = new Ccrg();
						// String concatenation turns a null loan number into the text "null".
						ccrg.setNumeroPrestamo(""+listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getNumeroPrestamo());
						ccrg.setFecha(c.getTime());
						ccrg.setOficio(null);
						// Entity, delegation and administrative unit come from the first order
						// with the same credit id. They stay unset when no order matches.
						for (int j=0;j<listOrdenDescuento.size();j++) {
							if(listOrdenDescuento.get(j).getCreditoOtorgado().getIdCreditoOtorgado().intValue() == listEstatusPrestamoVigentes.get(i).getCreditoOtorgado().getIdCreditoOtorgado().intValue()) {
								ccrg.setEntidad(listOrdenDescuento.get(j).getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed());
								ccrg.setDelegacion(listOrdenDescuento.get(j).getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion());
								// The unit lookup result is dereferenced directly, so it must not
								// be null for this entity and delegation.
								ccrg.setUnidadAdministrativa(catalogoUnidadAdministrativaDAO.findByEntidadFedAndDelegacion(listOrdenDescuento.get(j).getCatPagaduria().getCatDelegacion().getCatEntidadFed().getIdCatEntidadFed(), listOrdenDescuento.get(j).getCatPagaduria().getCatDelegacion().getId().getIdCatDelegacion()).getIdCatUnidadAdmin());
								break;
							}
						}
						ccrg.setFormaPago(2);
						ccrg.setTipoPagoCaja(49);
						ccrg.setIdCatMotCanPres(49);
						listCcrg.add(ccrg);
					}
				}
			}
		}else
			System.out.println("\n\n\n\n\nLA LISTA DE PRESTAMOS VIGENTES ESTA VACIA\n\n\n\n\n");
	}

}
