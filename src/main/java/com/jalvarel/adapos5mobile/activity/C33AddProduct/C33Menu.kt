/*
 * A fragment that inflates the w33menu layout and, the first time its view is created, replaces
 * the ofl01Content container with a C33AFChooseMenu built from the t33title string.
 * C_RCVxRecycleView fills the orv33list list with a C33Menu_Adapter. When a label in that list is
 * tapped, the adapter's callback opens a new C33AFChooseMenu for that label in the same container.
 * Every such transaction is added to the back stack, so the back button undoes it.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

class C33Menu : Fragment(){
    /**
     * Guards the first transaction so one fragment instance pushes it only once. Without it,
     * recreating the view from the back stack would push a duplicate C33AFChooseMenu.
     */
    private var bC_ChooseShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w33menu,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When restoring from saved state, the fragment manager rebuilds its own back stack, so
        // committing here would add a second copy.
        if (savedInstanceState != null || bC_ChooseShown) return
        bC_ChooseShown = true
        val oC33AFChooseMenu = C33AFChooseMenu(context!!.getString(R.string.t33title))
        fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, oC33AFChooseMenu).addToBackStack(null).commit()
    }

    /**
     * Sets up the header for this screen: it hides the check, search and center controls, shows
     * the title, and turns the left button into a back arrow that pops one back-stack entry.
     */
    private fun C_SETxInitial() {
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).setText(R.string.t33title)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            fragmentManager!!.popBackStack()
        }
    }
    /**
     * Needs the view to exist (requireView throws otherwise) and a non-null context. Each call
     * adds one more divider decoration, because addItemDecoration appends rather than replaces.
     */
    fun C_RCVxRecycleView(paoList: ArrayList<String>){
        requireView().findViewById<RecyclerView>(R.id.orv33list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orv33list).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.orv33list).adapter = C33Menu_Adapter(paoList,context!!,
        object : C33Menu_Adapter.cmlMenuList{
            override fun C_GETxMenuList(ptMenu: String) {
                val oC33AFChooseMenu = C33AFChooseMenu(ptMenu)
                fragmentManager!!.beginTransaction().replace(R.id.ofl01Content, oC33AFChooseMenu).addToBackStack(null).commit()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.orv33list).addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
    }
}
