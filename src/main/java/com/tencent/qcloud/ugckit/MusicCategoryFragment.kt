/*
 * Shows music categories fetched from a remote API in a list, and opens an online music screen for
 * the tapped category. onCreateView inflates the layout, binds the progress bar and list, then
 * starts the request. The callback hides the progress bar and, only when the body code is "200",
 * stores the response and builds the adapter. CategoryAdapter shows each category's name and
 * thumbnail and, on tap, starts OnlineMusicActivity for a result through the host activity. The
 * host must be a ChooseMusicActivity, because building the adapter casts to it.
 */
package com.tencent.qcloud.ugckit

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.qcloud.ugckit.models.Category
import com.tencent.qcloud.ugckit.models.CategoryResponse
import com.tencent.qcloud.ugckit.models.RequestModel
import com.tencent.qcloud.ugckit.module.effect.bgm.ChooseMusicActivity
import com.tencent.qcloud.ugckit.module.effect.bgm.fragments.OnlineMusicFragment
import com.tencent.qcloud.ugckit.module.effect.bgm.view.OnlineMusicActivity
import com.tencent.qcloud.ugckit.utils.CommonApiHelper

import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MusicCategoryFragment : Fragment() {
    /**
     * Null until a response with code "200" arrives; setUpRecyclerView dereferences it with !!, so
     * it must only run after that.
     */
    var categoryResponse: CategoryResponse? = null
    lateinit var recyclerView: RecyclerView
    lateinit var categoryAdapter:CategoryAdapter
    lateinit var progressBar: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val view =  inflater.inflate(R.layout.fragment_music_category, container, false)

        progressBar = view.findViewById(R.id.progressBar)
        recyclerView = view.findViewById(R.id.rv_category)
        // Runs after progressBar and recyclerView are bound, since the callbacks and
        // setUpRecyclerView touch both lateinit fields.
        hitCategoryApi()
        return view
    }

    private fun hitCategoryApi() {
        progressBar.visibility = View.VISIBLE
        val requestModel = RequestModel()
        CommonApiHelper.hitMusicCategoryApi(
            requestModel,
            object : CommonApiHelper.MusicCategoryLoadListener {
                override fun onSuccess(response: Response<CategoryResponse>) {
                    progressBar.visibility = View.GONE
                    // The safe call sends a null body to the else branch, the same as any code
                    // other than "200", and the list then stays empty.
                    if (response.body()?.code == "200") {
                        categoryResponse = response.body()
                        setUpRecyclerView()

                        Log.d("adapter", "" + response.toString())
                    } else {
                        Log.d("adapter", "" + response.toString())
                    }
                }

                // Network or parsing errors end here; the progress bar is hidden and nothing is
                // shown in the list.
                override fun onFailure(t: Throwable) {
                    progressBar.visibility = View.GONE
                    Log.d("adapter", "" + t.toString())
                    Log.d("adapter", Log.getStackTraceString(t))
                }
            }
        )
    }

    fun setUpRecyclerView() {
        progressBar.visibility = View.GONE
        // If the fragment is detached, activity is null and the method returns before setting an
        // adapter; any host other than ChooseMusicActivity makes the cast throw
        // ClassCastException.
        categoryAdapter = activity?.let {
            CategoryAdapter(
                categoryResponse!!.msg, it as ChooseMusicActivity
            )
        } ?: return
        Log.d("adapter", "" + categoryResponse!!.msg.size)
        recyclerView.adapter = categoryAdapter
    }

    class CategoryAdapter(private val dataSet: List<Category>, private val activity:ChooseMusicActivity) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val textView: TextView = view.findViewById(R.id.categoryName)
            val imageView: ImageView = view.findViewById(R.id.iv_category_image)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            // Create a new view, which defines the UI of the list item
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.single_category_item, viewGroup, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            viewHolder.itemView.setOnClickListener {
                val intent:Intent = Intent(activity, OnlineMusicActivity::class.java)
                // Reads adapterPosition at click time rather than the bound position, so a
                // recycled holder uses its current row; the value sent is the category name.
                intent.putExtra(OnlineMusicFragment.BUNDLE_CATEGORY_ID, dataSet[viewHolder.adapterPosition].categoryName)
                // The launch goes through the activity, so the result with request code 123
                // reaches ChooseMusicActivity.onActivityResult rather than this fragment.
                activity.startActivityForResult(intent,123)
            }
            viewHolder.textView.text = dataSet[position].categoryName
             // Glide is tied to the host activity's lifecycle, so loads stop when that activity is
             // destroyed.
             Glide.with(activity as FragmentActivity)
                     .load(dataSet[position].thumbnail)
                     .into(viewHolder.imageView)
           try {
               Log.d("adapter", "" + dataSet[position].toString())
           }catch (e:Exception){
               Log.d("adapter","Error "+e.toString())
           }
        }

        override fun getItemCount() = dataSet.size
    }
    fun startActivity(){
    }

    /**
     * Copies the four bgm extras as strings into a fresh intent, then sets result code 1 on the
     * host and finishes it; with null data every extra is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var intent: Intent = Intent();
        intent.putExtra("bgm_position",data?.getStringExtra("bgm_position"))
        intent.putExtra("bgm_path",data?.getStringExtra("bgm_path"))
        intent.putExtra("sound_id",data?.getStringExtra("sound_id"))
        intent.putExtra("bgm_name",data?.getStringExtra("bgm_name"))
        activity?.setResult(1,intent)
        activity?.finish()
    }


}
